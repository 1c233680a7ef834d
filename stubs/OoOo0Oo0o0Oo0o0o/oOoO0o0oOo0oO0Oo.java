// Stand-in for Glide's Transformation.
package OoOo0Oo0o0Oo0o0o;

public interface oOoO0o0oOo0oO0Oo {
}
