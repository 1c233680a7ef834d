package app.props;

/**
 * Interface for tree-like structures.
 */
public interface TreeNode {
  /** Replace the current parent */
  public void setParent(TreeNode parent);

  /** @return the current parent, if any */
  public TreeNode getParent();
}
