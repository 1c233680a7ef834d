package app.dispatch2;

public final class ConnectionStates {
    public static int kindValue;
}
