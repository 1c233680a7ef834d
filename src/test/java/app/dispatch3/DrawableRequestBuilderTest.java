/*
 * Checks that DrawableRequestBuilder's option setters return the same instance and that clone
 * gives an independent, unlocked copy.
 */
package app.dispatch3;

import static org.junit.Assert.*;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import org.junit.Test;

public class DrawableRequestBuilderTest {
  /**
   * transform(null) still marks a transformation as required. Changing the clone's size and
   * strategy leaves the original's height of 300 and its strategy in place.
   */
  @Test
  public void optionsKeepTheirOwnType() {
    DrawableRequestBuilder options = new DrawableRequestBuilder();
    DownsampleStrategy strategy = new DownsampleStrategy() {};
    assertSame(options, options.override(200, 300).downsample(strategy).transform(null).lock());
    assertTrue(options.transformationRequired && options.isLocked);
    DrawableRequestBuilder copy = (DrawableRequestBuilder) options.clone();
    copy.override(1, 1).downsample(null);
    assertFalse(copy.isLocked);
    assertEquals(300, options.height);
    assertSame(strategy, options.options.get(DownsampleStrategy.OPTION));
  }
}
