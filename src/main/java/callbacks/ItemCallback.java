/*
 * Receives an item together with its index and an extra int value.
 */
package callbacks;

import model.PlayerItem;

public interface ItemCallback {
    void onItem(int index, PlayerItem item, int value);
}
