package com.github.catvod;

public final class Proxy {
    /** The port the local proxy server listens on. */
    public static int port;

    public static void set(int port) {
        Proxy.port = port;
    }
}
