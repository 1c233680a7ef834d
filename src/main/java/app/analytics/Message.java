package app.analytics;

import app.bridge.Event;

/** A decoder was released: kind 1 video, kind 3 audio; the payload is the decoder name. */
public final class Message extends Event {
    /**
     * text is stored as the Event payload, and kind picks video or audio.
     */
    public Message(PlayerState state, String text, int kind) {
        super(state, text, kind);
    }
}
