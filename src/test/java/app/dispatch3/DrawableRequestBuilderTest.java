package app.dispatch3;

import static org.junit.Assert.*;

import OoOo0Oo0o0Oo0o0o.OoOo0oOoO0Oo0Oo0_2;
import org.junit.Test;

public class DrawableRequestBuilderTest {
  @Test
  public void optionsKeepTheirOwnType() {
    DrawableRequestBuilder options = new DrawableRequestBuilder();
    OoOo0oOoO0Oo0Oo0_2 strategy = new OoOo0oOoO0Oo0Oo0_2() {};
    assertSame(options, options.OoOoO0o0Oo0O0Oo0(200, 300).oOoOoO0oOoO0OoOo(strategy).OoOo0O0oOo0oO0Oo(null).oOoOoO0oOo0oO0O0());
    assertTrue(options.transformationRequired && options.oOoOoO0Oo0oO0o0O);
    DrawableRequestBuilder copy = (DrawableRequestBuilder) options.clone();
    copy.OoOoO0o0Oo0O0Oo0(1, 1).oOoOoO0oOoO0OoOo(null);
    assertFalse(copy.oOoOoO0Oo0oO0o0O);
    assertEquals(300, options.height);
    assertSame(strategy, options.options.get(OoOo0oOoO0Oo0Oo0_2.oOoOo0O0Oo0o0OoO));
  }
}
