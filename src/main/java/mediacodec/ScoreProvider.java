/*
 * Gives an item an integer score; each implementer sets the scale.
 */
package mediacodec;

public interface ScoreProvider {
    int getScore(Object item);
}
