package player;

import callbacks.ItemCallback;
import model.PlayerItem;

/** A player row; position is -1 until an item is bound. */
public class PlayerHolder implements ItemCallback {
    public int position = -1;
    public PlayerItem item;

    /**
     * value is ignored. Only position and item are stored.
     */
    public void bind(int position, PlayerItem item, int value) {
        this.position = position;
        this.item = item;
    }

    @Override
    public void onItem(int index, PlayerItem item, int value) {
        bind(index, item, value);
    }
}
