package model;

/** A value that a value callback returns for every frame. */
public final class CallbackValue {
}
