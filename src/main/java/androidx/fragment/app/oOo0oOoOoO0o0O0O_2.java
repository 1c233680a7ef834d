package androidx.fragment.app;

/** A fragment special-effects operation. */
public class oOo0oOoOoO0o0O0O_2 {
    public boolean complete;

    public void oOoOoOoOoOoOoO0o() {
        complete = true;
    }
}
