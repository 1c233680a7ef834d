package binding;

/** A player row's binding; the row's holder sits on its parent. */
public class PlayerBinding {
    public PlayerBinding parent;
    /**
     * May be null on a child row; the row's holder is the parent's.
     */
    public Object holder;
}
