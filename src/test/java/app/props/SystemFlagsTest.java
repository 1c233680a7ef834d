/*
 * Checks the lookup order of SystemFlags.isEnabled: a security property beats the per-thread
 * override map, which beats a system property. An exact true, in any letter case, enables the
 * flag.
 */
package app.props;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;

public class SystemFlagsTest {
  @After
  public void clear() {
    // Overrides and system properties outlive a test, so both are reset after each one.
    SystemFlags.overrides.remove();
    System.clearProperty("flag.a");
  }

  @Test
  public void securityPropertyWinsOverOverrideAndSystemProperty() {
    Security.setProperty("flag.sec", "false");
    Map<String, String> map = new HashMap<>();
    map.put("flag.sec", "true");
    SystemFlags.overrides.set(map);
    System.setProperty("flag.sec", "true");
    assertFalse(SystemFlags.isEnabled("flag.sec"));
    System.clearProperty("flag.sec");
  }

  @Test
  public void overrideThenSystemPropertyAndOnlyTrueEnables() {
    assertFalse(SystemFlags.isEnabled("flag.a"));
    System.setProperty("flag.a", "TrUe");
    assertTrue(SystemFlags.isEnabled("flag.a"));
    Map<String, String> map = new HashMap<>();
    map.put("flag.a", "yes");
    SystemFlags.overrides.set(map);
    assertFalse(SystemFlags.isEnabled("flag.a"));
    // A leading space stops the match, so values aren't trimmed.
    map.put("flag.a", " true");
    assertFalse(SystemFlags.isEnabled("flag.a"));
  }
}
