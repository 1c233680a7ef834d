/*
 * Checks that DrawableRequestBuilder2's load, apply and addListener return the same instance, and
 * that a later load replaces the model.
 */
package app.dispatch3;

import static org.junit.Assert.*;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import java.io.File;
import org.junit.Test;

public class DrawableRequestBuilder2Test {
  /**
   * copy gets its own listener list: listener on the copy leaves it one entry, while the original
   * keeps both added entries, and the copy keeps the override height of 30.
   */
  @Test
  public void requestsKeepTheirOwnType() {
    DrawableRequestBuilder2 request = new DrawableRequestBuilder2(new Glide(), new ImageRequestManager(null, null, null, null), null, null);
    assertSame(request, request.load(new File("a")).load("http://h/a.png"));
    assertEquals("http://h/a.png", request.model);
    assertSame(request, request.apply(new RequestOptions().override(20, 30)));
    CachedDrawableCallback listener = new CachedDrawableCallback(null, "k", "u", false);
    request.addListener(listener).addListener(listener);
    DrawableRequestBuilder2 copy = (DrawableRequestBuilder2) request.copy();
    copy.listener(listener);
    assertEquals(2, request.listeners.size());
    assertEquals(1, copy.listeners.size());
    assertEquals(30, copy.height);
  }
}
