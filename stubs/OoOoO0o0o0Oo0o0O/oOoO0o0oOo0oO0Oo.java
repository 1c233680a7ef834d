// Stand-in for Glide's RequestManagerTreeNode.
package OoOoO0o0o0Oo0o0O;

public interface oOoO0o0oOo0oO0Oo {
}
