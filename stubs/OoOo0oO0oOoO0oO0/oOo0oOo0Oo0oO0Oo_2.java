// Stand-in for Glide's Key.
package OoOo0oO0oOoO0oO0;

public interface oOo0oOo0Oo0oO0Oo_2 {
}
