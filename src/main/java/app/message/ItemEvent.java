package app.message;

/** An event about the items under a key. */
public final class ItemEvent {
    public final String key;
    public final int type;
    public final int arg1;
    public final int arg2;

    /**
     * All fields are final; an event never changes once it is built.
     */
    public ItemEvent(String key, int type, int arg1, int arg2) {
        this.key = key;
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
