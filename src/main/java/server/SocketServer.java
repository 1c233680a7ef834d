/*
 * A NanoWSD server on the given port. Each of its sockets adds itself to sockets when it opens;
 * the close, message, pong and error handlers do nothing.
 */
package server;

import java.io.IOException;
import java.util.ArrayList;

import fi.iki.elonen.NanoWSD;

/** The local web-socket server: keeps every socket that opens. */
public final class SocketServer extends NanoWSD {
    public final ArrayList sockets = new ArrayList();

    public SocketServer(int port) {
        super(port);
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new WebSocket(handshake) {
            @Override
            protected void onOpen() {
                // Here this is the anonymous WebSocket, not the server.
                sockets.add(this);
            }

            @Override
            protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            }

            @Override
            protected void onMessage(WebSocketFrame message) {
            }

            @Override
            protected void onPong(WebSocketFrame pong) {
            }

            @Override
            protected void onException(IOException exception) {
            }
        };
    }
}
