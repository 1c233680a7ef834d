// Stand-in for Glide's Option.
package oOoOo0o0O0o0O0oO;

public final class oOoOo0O0Oo0o0OoO_2 {
}
