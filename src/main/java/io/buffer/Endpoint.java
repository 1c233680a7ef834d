/*
 * Contract for an I/O endpoint: handle, position and size, open, close and flush lifecycle, timed
 * waits that may throw EndpointException, and operations that transfer or compare Buffer contents.
 */
package io.buffer;

import java.io.IOException;

public interface Endpoint
{
    Object getHandle();

    int getPosition();

    int getSize();

    boolean isDirty();

    void setMode(int mode);

    boolean isOpen();

    void close();

    void reset();

    void flush() throws IOException;

    void prepare();

    String getName();

    boolean waitFor(long milliseconds) throws EndpointException;

    boolean hasRemaining();

    int findIndex(Buffer id);

    int transfer(Buffer buffer);

    boolean awaitReady(long milliseconds) throws EndpointException;

    String describe();

    int compareBuffers(Buffer buffer, Buffer buffer2);

    boolean isEmpty();

}
