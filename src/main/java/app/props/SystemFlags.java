package app.props;

import java.security.AccessControlException;
import java.security.AccessController;
import java.util.Map;

public abstract class SystemFlags {
  /** A thread-local map of overrides */
  public static final ThreadLocal overrides = new ThreadLocal();

  /**
   * Check the state of the named flag. Return `true` if the flag is enabled,
   *   `false` if the flag is disabled, or if there is a security problem.
   */
  public static boolean isEnabled(String flag) {
    try {
      // Security properties win: overrides and system properties are consulted only when this read
      // is null.
      String value = (String)AccessController.doPrivileged(new PropertyReader(flag, 0));
      if (value == null) {
        Map map = (Map)overrides.get();
        // The thread-local map is used only if set on this thread; a null map or missing key falls
        // through to the system property.
        if (map == null || (value = (String)map.get(flag)) == null) {
          value = (String)AccessController.doPrivileged(new PropertyReader(flag, 1));
        }
      }
      // Only a four-letter, case-insensitive "true" enables the flag; "yes", "1" or " true" all
      // count as disabled.
      return (value != null && value.length() == 4 &&
                            ((value.charAt(0) == 't') || (value.charAt(0) == 'T')) &&
          ((value.charAt(1) == 'r') || (value.charAt(1) == 'R')) &&
          ((value.charAt(2) == 'u') || (value.charAt(2) == 'U')) &&
          ((value.charAt(3) == 'e') || (value.charAt(3) == 'E')));
    } catch (AccessControlException ace) {
      // A denied read disables the flag rather than propagating.
      return false;
    }
  }
}
