package util;

public interface Consumer {
    void accept(Object value);
}
