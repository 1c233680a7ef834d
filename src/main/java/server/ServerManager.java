package server;

/** The app's local servers. */
public final class ServerManager {
    /**
     * The single shared instance, made at class load; its servers start out null.
     */
    public static final ServerManager instance = new ServerManager();
    /** The web-socket server, once started. */
    public SocketServer socketServer;
}
