// Stand-in for Glide's GlideException.
package OoOo0o0oO0Oo0o0o;

public class OoOo0OoO0OoO0oO0_2 extends Exception {
    public OoOo0OoO0OoO0oO0_2(Throwable cause) {
        super(cause);
    }
}
