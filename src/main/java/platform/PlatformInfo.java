package platform;

public final class PlatformInfo {
    /** Android's SDK level, read by reflection; null off Android. */
    public static Integer majorVersion;

    static {
        try {
            // Any failure, not only a missing class, leaves the value null.
            majorVersion = Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (Throwable e) {
        }
    }
}
