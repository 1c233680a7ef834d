/*
 * The entry point that creates a new ImmutableListBuilder.
 */
package collect;

public final class ImmutableLists {
    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder();
    }
}
