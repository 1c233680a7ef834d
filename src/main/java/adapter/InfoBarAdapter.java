/*
 * Keeps the InfoBarBinding it was created for, fixed at construction.
 */
package adapter;

import app.ui.binding.InfoBarBinding;

public final class InfoBarAdapter {
    public final InfoBarBinding owner;

    public InfoBarAdapter(InfoBarBinding owner) {
        this.owner = owner;
    }
}
