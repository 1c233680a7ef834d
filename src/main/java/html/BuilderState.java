package html;

/** Insertion modes: Initial before the html element, InHead until body begins, InBody after. */
public enum BuilderState {
    /**
     * process only moves forward, from Initial to InHead to InBody.
     */
    Initial, InHead, InBody
}
