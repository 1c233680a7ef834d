package graphics;

/** The cut corner style. */
public class AlternateStyle extends DefaultStyle {
}
