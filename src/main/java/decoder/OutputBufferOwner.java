/*
 * Takes back output buffers once their users are done with them.
 */
package decoder;

public interface OutputBufferOwner {
    void releaseOutputBuffer(OutputBuffer buffer);
}
