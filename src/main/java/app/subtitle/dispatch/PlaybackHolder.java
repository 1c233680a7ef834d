/*
 * Keeps a fixed reference to the playback owner passed in at construction.
 */
package app.subtitle.dispatch;

public class PlaybackHolder {
    public final PlaybackOwner owner;

    public PlaybackHolder(PlaybackOwner owner) {
        this.owner = owner;
    }
}
