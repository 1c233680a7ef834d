/*
 * Contract for connection state, connect and timeout callbacks, and an upgrade that returns a
 * replacement listener.
 */
package io.buffer;

import java.io.IOException;

public interface ConnectionListener {
  boolean isConnected();


  void onConnect();

  void onTimeout(long time);

  public ConnectionListener upgrade() throws IOException;

}
