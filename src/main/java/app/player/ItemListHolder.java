package app.player;

/** The item playing: its url and the position in ms. */
public class ItemListHolder {
    public String url;
    private long position;

    public long getPosition() {
        return position;
    }

    /**
     * Milliseconds; there is no range check, so negative values are kept.
     */
    public void setPosition(long position) {
        this.position = position;
    }
}
