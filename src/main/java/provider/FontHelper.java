package provider;

/** The fonts provider helper of an emoji font loader. */
public final class FontHelper {
}
