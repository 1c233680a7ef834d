package app.dispatch3;

import static org.junit.Assert.*;

import OoOoO0o0o0Oo0o0O.OoOoO0O0o0oOoO0O_2;
import com.bumptech.glide.Glide;
import java.io.File;
import org.junit.Test;

public class DrawableRequestBuilder2Test {
  @Test
  public void requestsKeepTheirOwnType() {
    DrawableRequestBuilder2 request = new DrawableRequestBuilder2(new Glide(), new ImageRequestManager(null, null, null, null), null, null);
    assertSame(request, request.OoOo0o0oOo0O0O0o(new File("a")).OoOoOoO0o0o0O0o0("http://h/a.png"));
    assertEquals("http://h/a.png", request.model);
    assertSame(request, request.oOoOoOoOoOoOoO0o(new OoOoO0O0o0oOoO0O_2().OoOoO0o0Oo0O0Oo0(20, 30)));
    CachedDrawableCallback listener = new CachedDrawableCallback(null, "k", "u", false);
    request.OoOo0o0OoO0oO0O0(listener).OoOo0o0OoO0oO0O0(listener);
    DrawableRequestBuilder2 copy = (DrawableRequestBuilder2) request.OoOoOo0O0o0oO0o0_3();
    copy.oOoO0Oo0oO0o0O0O(listener);
    assertEquals(2, request.listeners.size());
    assertEquals(1, copy.listeners.size());
    assertEquals(30, copy.height);
  }
}
