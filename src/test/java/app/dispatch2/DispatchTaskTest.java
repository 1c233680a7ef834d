/*
 * Checks the four-argument app.dispatch2.DispatchTask, whose last argument is the kind. Kind 0
 * sends an event to a set of listener holders. Kinds 1, 2 and 9 place items into rows and stores.
 */
package app.dispatch2;

import static org.junit.Assert.*;

import android.util.Pair;

import org.junit.Test;

import java.util.*;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

import app.bridge.Event;
import binding.PlayerBinding;
import callbacks.IndexedItem;
import model.PlayerItem;
import player.PlayerHolder;
import storage.StoreOwner;

public class DispatchTaskTest {
  /**
   * The released holder gets no event, so both events reach only the live holder. Flag 25 is
   * recorded and sets needsIteration, while -1 adds nothing to the flag set.
   */
  @Test
  public void eventSkipsReleasedListenersAndUnsetFlag() {
    List<Object> got = new ArrayList<>();
    Consumer<Object> add = got::add;
    ListenerHolder live = new ListenerHolder(add), gone = new ListenerHolder(add);
    gone.released = true;
    CopyOnWriteArraySet<ListenerHolder> set = new CopyOnWriteArraySet<>(List.of(live, gone));
    Event a = new Event(null, "a", 9), b = new Event(null, "b", 9);
    new DispatchTask(set, 25, a, 0).run();
    new DispatchTask(set, -1, b, 0).run();
    assertEquals(List.of(a, b), got);
    assertEquals(Set.of(25), live.flagsBuilder);
    assertTrue(live.needsIteration && !gone.needsIteration);
  }

  /**
   * Kind 1 copies an IndexedItem's index and item into a PlayerHolder row. Kind 2 stores the value
   * under the integer key. Kind 9 with a Pair reaches the row through binding.parent.holder and
   * sets its position to the pair's first value, 4.
   */
  @Test
  public void itemsStoreAndRows() {
    IndexedItem indexed = new IndexedItem();
    indexed.index = 2;
    indexed.item = new PlayerItem();
    PlayerHolder row = new PlayerHolder();
    new DispatchTask(indexed, 7, row, 1).run();
    assertEquals(2, row.position);
    assertSame(indexed.item, row.item);
    StoreOwner owner = new StoreOwner();
    new DispatchTask(owner, 3, "abc", 2).run();
    assertEquals("abc", owner.store.get(3));
    PlayerBinding binding = new PlayerBinding();
    binding.parent = new PlayerBinding();
    binding.parent.holder = row;
    new DispatchTask(binding, Pair.create(4, indexed.item), 1, 9).run();
    assertEquals(4, row.position);
  }
}
