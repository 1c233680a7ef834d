// Stand-in for Glide's RequestOptions.
package OoOoO0o0o0Oo0o0O;

public class OoOoO0O0o0oOoO0O_2 extends oOoOoOoOoOoOoO0o_2 {
}
