/*
 * Checks that ArrayFactory mode 0 builds String arrays and mode 7 builds Pattern arrays, each of
 * the requested length.
 */
package app.dispatch3;

import static org.junit.Assert.assertEquals;

import java.util.regex.Pattern;
import org.junit.Test;

public class ArrayFactoryTest {
  @Test
  public void modeZeroMakesStringsOtherModesPatterns() {
    assertEquals(3, ((String[]) new ArrayFactory(0).apply(3)).length);
    assertEquals(2, ((Pattern[]) new ArrayFactory(7).apply(2)).length);
  }
}
