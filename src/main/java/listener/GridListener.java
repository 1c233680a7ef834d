/*
 * Holds a final reference to the InfoBarBinding it was built with.
 */
package listener;

import app.ui.binding.InfoBarBinding;

public final class GridListener {
    public final InfoBarBinding owner;

    public GridListener(InfoBarBinding owner) {
        this.owner = owner;
    }
}
