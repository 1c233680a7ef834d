// Stand-in for Chromium net's ProxyChangeListener.
package org.chromium.net;

public class ProxyChangeListener {
    public String proxyHost;

    /** Takes the system's current proxy host. */
    public static void updateProxyConfigFromSystem(ProxyChangeListener listener) {
        listener.proxyHost = System.getProperty("http.proxyHost");
    }
}
