package server;

import fi.iki.elonen.NanoHTTPD;

/** The app's local HTTP server. */
public final class LocalProxyServer extends NanoHTTPD {
    /**
     * start(), not the constructor, opens the socket.
     */
    public LocalProxyServer(int port) {
        super(port);
    }
}
