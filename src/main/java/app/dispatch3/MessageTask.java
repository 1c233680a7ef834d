/*
 * Runnable that either shows a toast or broadcasts a text message over WebSockets, chosen by mode.
 * Modes 0 and 1 both format the message into the remove_ads_num string resource and show it; any
 * other mode sends the message to each open socket held by the shared socket server.
 */
package app.dispatch3;

import util.ToastUtil;

import com.lanlu.yingshi.ds.R;

import fi.iki.elonen.NanoWSD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class MessageTask implements Runnable {
   public final String message;
   public final int mode;

   public MessageTask(String message, int mode) {
      this.mode = mode;
      this.message = message;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            ToastUtil.show(com.bumptech.glide.AppUtil.getString(R.string.remove_ads_num, this.message));
            return;
         case 1:
            ToastUtil.show(com.bumptech.glide.AppUtil.getString(R.string.remove_ads_num, this.message));
            return;
         default:
            server.SocketServer manager = server.ServerManager.instance.socketServer;
            // With no socket server running, the broadcast does nothing.
            if (manager != null) {
               ArrayList sockets = manager.sockets;

               try {
                  Iterator iterator = sockets.iterator();

                  while(iterator.hasNext()) {
                     NanoWSD.WebSocket webSocket = (NanoWSD.WebSocket)iterator.next();
                     if (webSocket.isOpen()) {
                        // A failed send skips only that socket; the others still get the message.
                        try {
                           webSocket.send(this.message);
                        } catch (IOException exception) {
                           exception.printStackTrace();
                        }
                     } else {
                        // Closed sockets are dropped through the iterator, which lets the list
                        // shrink during the loop without a ConcurrentModificationException from
                        // this iterator.
                        iterator.remove();
                     }
                  }
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
            }
      }
   }
}
