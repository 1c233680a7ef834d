// Stand-in for Jetty 7 client's HttpEventListener.
package org.eclipse.jetty.client;

import io.buffer.Buffer;

/**
 * Lacks Jetty's onResponseHeaderComplete callback.
 */
public interface HttpEventListener {
    void onExpire();

    void onRequestCommitted();

    void onRequestComplete();

    void onResponseComplete();

    void onRetry();

    void onResponseContent(Buffer content);

    void onResponseHeader(Buffer name, Buffer value);

    void onConnectionFailed(Throwable cause);

    void onException(Exception ex);

    void onResponseStatus(Buffer version, int status, Buffer reason);
}
