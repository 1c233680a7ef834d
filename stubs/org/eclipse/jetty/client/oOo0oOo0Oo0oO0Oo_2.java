// Stand-in for Jetty 7 client's HttpDestination (renamed): its connection counts the resends.
package org.eclipse.jetty.client;

public class oOo0oOo0Oo0oO0Oo_2 {
    public final Connection OoOoOo0O0o0oO0o0 = new Connection();

    public static final class Connection {
        public int resends;

        public void OoOoO0O0o0oOoO0O() {
            resends++;
        }
    }
}
