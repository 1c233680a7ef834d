package app.player;

/** Passes surface and renderer events on to its player. */
public class SurfaceListener {
    public final PlayerImpl owner;

    public SurfaceListener(PlayerImpl owner) {
        // Keeps only the player; events are passed on to it.
        this.owner = owner;
    }
}
