/*
 * Uses reflection to check that each public field of DurationConstants holds the digits of its
 * name times 1000, and that there are fourteen such fields.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import org.junit.Test;

public class DurationConstantsTest {
  @Test
  public void eachDelayIsItsNamedSecondsInMilliseconds() throws Exception {
    Field[] fields = DurationConstants.class.getFields();
    // replaceAll strips every non-digit, so a name containing 30 must hold 30000. getLong(null)
    // reads each field as a static field.
    for (Field field : fields) assertEquals(Long.parseLong(field.getName().replaceAll("\\D", "")) * 1000, field.getLong(null));
    assertEquals(14, fields.length);
  }
}
