package app.dispatch3;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImageLoaderConfigTest {
  @Test
  public void everyThreadSeesTheOneConfig() throws Exception {
    Object[] seen = new Object[1];
    Thread thread = new Thread(() -> seen[0] = ImageLoaderConfig.cacheConfig);
    thread.start();
    thread.join();
    assertSame(ImageLoaderConfig.cacheConfig, seen[0]);
    assertNotNull(seen[0]);
  }
}
