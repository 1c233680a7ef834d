/*
 * Adds no behavior; it only passes its owner to PlaybackHolder's constructor.
 */
package app.dialog;

import app.subtitle.dispatch.PlaybackHolder;

import app.subtitle.dispatch.PlaybackOwner;

public final class DialogWrapper extends PlaybackHolder {

    public DialogWrapper(PlaybackOwner owner) {
        super(owner);
    }

}
