package media;

/** An image URL with its size (-1 when unknown) and resolution level (2 preview, 3 thumbnail, 4 avatar). */
public final class Image {
    public final String url;
    public final int height;
    public final int width;
    public final int resolutionLevel;

    /**
     * Height comes before width here, and swapping them still compiles.
     */
    public Image(String url, int height, int width, int resolutionLevel) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.resolutionLevel = resolutionLevel;
    }
}
