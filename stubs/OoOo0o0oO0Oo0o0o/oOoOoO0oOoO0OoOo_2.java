// Stand-in for Glide's DiskCacheStrategy.
package OoOo0o0oO0Oo0o0o;

public abstract class oOoOoO0oOoO0OoOo_2 {
    public static final oOoOoO0oOoO0OoOo_2 oOo0oOo0Oo0oO0Oo = new oOoOoO0oOoO0OoOo_2() {
    };
}
