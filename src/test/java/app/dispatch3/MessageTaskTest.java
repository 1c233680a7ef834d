/*
 * Checks both paths of the message task. Modes 0 and 1 show a toast with the removed-ad count.
 * Other modes send the text to every socket the app's socket server still holds open and drop the
 * closed ones from its list. The second test starts a real server on a free port and connects
 * three OkHttp clients. It closes one of them, sends once and expects exactly two deliveries.
 */
package app.dispatch3;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;

import fi.iki.elonen.NanoWSD;
import java.util.concurrent.LinkedBlockingQueue;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.ServerManager;
import server.SocketServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTaskTest {
  @Test
  public void modesZeroAndOneToastTheRemovedAds() {
    // Mode 1 with the count "3" must produce the toast "Removed 3 ads".
    new MessageTask("3", 1).run();
    assertEquals("Removed 3 ads", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void otherModesSendToTheOpenSocketsAndDropClosedOnes() throws Exception {
    // This runs before the test installs its own server, and it only has to finish without
    // throwing.
    new MessageTask("nobody", 2).run();
    // Port 0 lets the system pick a free port, which getListeningPort reads back for the client
    // URLs.
    SocketServer server = ServerManager.instance.socketServer = new SocketServer(0);
    server.start();
    LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    WebSocket[] clients = new WebSocket[3];
    // Each connect waits until the server has registered it, so server.sockets.get(i) is the
    // server side of clients[i].
    for (int i = 0; i < 3; i++) {
      clients[i] = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + server.getListeningPort()).build(), new WebSocketListener() {
        @Override
        public void onMessage(WebSocket socket, String text) {
          received.add(text);
        }
      });
      while (server.sockets.size() <= i) Thread.sleep(10);
    }
    NanoWSD.WebSocket closed = (NanoWSD.WebSocket) server.sockets.get(1);
    // Close code 1000 is a normal close, and the wait below ensures the server side reports closed
    // before the send.
    clients[1].close(1000, null);
    while (closed.isOpen()) Thread.sleep(10);
    new MessageTask("hi", 2).run();
    // The send must remove the closed socket from the server's list.
    assertFalse(server.sockets.contains(closed));
    assertEquals("hi", received.poll(5, SECONDS));
    assertEquals("hi", received.poll(5, SECONDS));
    // Only two clients are still open, so a third message must not arrive within 200 ms.
    assertNull(received.poll(200, MILLISECONDS));
    server.stop();
  }
}
