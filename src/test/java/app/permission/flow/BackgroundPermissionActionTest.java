/*
 * Checks how a background permission task reports a permission result and moves permissions within
 * the requester's PermissionBuilder, and how BackgroundPermissionAction fails when the builder or
 * the task is unset. Each task starts from a fresh builder that holds background location in both
 * its background and danger lists.
 */
package app.permission.flow;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import app.permission.builder.PermissionBuilder;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPermissionActionTest {
  static final String LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION", SENSORS = "android.permission.BODY_SENSORS_BACKGROUND";
  final List<Set<String>> reported = new ArrayList<>();
  final PermissionRequester requester = new PermissionRequester();
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  BackgroundPermissionTask task(int kind) {
    requester.builder = new PermissionBuilder();
    requester.builder.backgroundPermissions.add(LOCATION);
    requester.builder.dangerPermissions.add(LOCATION);
    return new BackgroundPermissionTask(activity, requester, kind, reported::add);
  }

  @Test
  public void grantedMovesPermissionToNormal() {
    // A grant reports the granted set and empties both lists that held it.
    task(0).onPermissionsResult(List.of(LOCATION));
    assertEquals(Set.of(LOCATION), reported.get(0));
    assertTrue(requester.builder.backgroundPermissions.isEmpty() && requester.builder.dangerPermissions.isEmpty());
    // Kind 1 returns Kotlin's Unit and puts body sensors into the normal list.
    assertSame(Unit.INSTANCE, new BackgroundPermissionAction(true, requester, 1).invoke());
    assertTrue(requester.builder.normalPermissions.contains(SENSORS));
  }

  @Test
  public void deniedIsRecordedAndUnsetBuilderThrows() {
    // An empty result reports an empty set and, for kind 1, leaves body sensors next to location
    // in the danger list.
    task(1).onPermissionsResult(List.of());
    assertTrue(reported.get(0).isEmpty());
    assertEquals(Set.of(LOCATION, SENSORS), requester.builder.dangerPermissions);
    requester.builder = null;
    // The Kotlin lateinit check names the property pb, not builder.
    assertEquals("lateinit property pb has not been initialized", assertThrows(UninitializedPropertyAccessException.class,
        () -> new BackgroundPermissionAction(true, requester, 0).invoke()).getMessage());
    requester.builder = new PermissionBuilder();
    requester.task = null;
    assertThrows(UninitializedPropertyAccessException.class, () -> new BackgroundPermissionAction(false, requester, 0).invoke());
  }
}
