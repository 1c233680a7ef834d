// Stand-in for Jetty 7 client's HttpDestination: its connection counts the resends.
package org.eclipse.jetty.client;

public class HttpDestination {
    public final Connection connection = new Connection();

    public static final class Connection {
        public int resends;

        public void resend() {
            resends++;
        }
    }
}
