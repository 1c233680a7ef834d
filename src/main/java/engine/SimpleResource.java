/*
 * Resource that returns the object it was built with, every time.
 */
package engine;

public class SimpleResource implements Resource {
    private final Object data;

    public SimpleResource(Object data) {
        this.data = data;
    }

    @Override
    public Object get() {
        return data;
    }
}
