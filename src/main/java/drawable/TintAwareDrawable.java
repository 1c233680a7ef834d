package drawable;

/** A drawable that handles its tint itself. */
public interface TintAwareDrawable {
}
