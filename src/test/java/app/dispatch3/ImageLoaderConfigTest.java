/*
 * Checks that loading the config class publishes its static cache config.
 */
package app.dispatch3;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImageLoaderConfigTest {
  @Test
  public void classLoadPublishesTheConfig() {
    assertNotNull(ImageLoaderConfig.cacheConfig);
  }
}
