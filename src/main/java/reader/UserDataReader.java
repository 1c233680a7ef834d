/*
 * Holds one output value of any type in a public field.
 */
package reader;

public final class UserDataReader {
    public Object outputs;
}
