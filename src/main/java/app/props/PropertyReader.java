package app.props;

import java.security.PrivilegedAction;
import java.security.Security;

/**
 * Privileged action that reads a security property or a system property.
 */
public final class PropertyReader implements PrivilegedAction {
  /**
   * Zero selects Security.getProperty, every other value selects System.getProperty, so modes 1
   * and -5 behave alike.
   */
  public final int mode;
  public final String propertyName;

  /**
   * @param mode       0 reads a security property, any other value a system property
   * @param property   name of the property
   */
  public PropertyReader(String property, int mode) {
    this.mode = mode;
    this.propertyName = property;
  }

  @Override
  public final Object run() {
    // Returns null when the property is unset; callers must handle that.
    switch (mode) {
    case 0:
      return Security.getProperty(propertyName);
    default:
      return System.getProperty(propertyName);
    }
  }
}
