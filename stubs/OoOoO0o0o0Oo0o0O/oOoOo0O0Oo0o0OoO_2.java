// Stand-in for Glide's RequestListener.
package OoOoO0o0o0Oo0o0O;

import OoOo0o0oO0Oo0o0o.OoOo0OoO0OoO0oO0_2;

public interface oOoOo0O0Oo0o0OoO_2 {
    void oOoOoOoOoOoOoO0o(Object resource);

    /** True when the listener has handled the failure. */
    boolean oOoO0o0oOo0oO0Oo(OoOo0OoO0OoO0oO0_2 error);
}
