// Stand-in for Jetty 7 client's HttpExchange: its listener and status.
package org.eclipse.jetty.client;

public class HttpExchange {
    private HttpEventListener listener;
    public int status;

    public HttpEventListener getEventListener() {
        return listener;
    }

    public void setEventListener(HttpEventListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
