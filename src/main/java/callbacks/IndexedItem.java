/*
 * Pairs a player item with the index it sits at.
 */
package callbacks;

import model.PlayerItem;

public class IndexedItem {
    public int index;
    public PlayerItem item;
}
