/*
 * Mutable format fields: sample MIME type, codecs string, size and encryption flag.
 */
package media;

public final class Format {
    public String sampleMimeType;
    public String codecs;
    public int width;
    public int height;
    public boolean encrypted;
}
