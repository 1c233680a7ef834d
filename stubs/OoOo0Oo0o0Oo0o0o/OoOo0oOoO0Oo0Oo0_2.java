// Stand-in for Glide's DownsampleStrategy.
package OoOo0Oo0o0Oo0o0o;

import oOoOo0o0O0o0O0oO.oOoOo0O0Oo0o0OoO_2;

public abstract class OoOo0oOoO0Oo0Oo0_2 {
    /** The option a downsample strategy is stored under. */
    public static final oOoOo0O0Oo0o0OoO_2 oOoOo0O0Oo0o0OoO = new oOoOo0O0Oo0o0OoO_2();
}
