/*
 * Joins a prefix and a number as text: "#" and 5 give "#5".
 */
package format;

public final class NumberText {
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
