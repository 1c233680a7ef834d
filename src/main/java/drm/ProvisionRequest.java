/*
 * Holds the bytes of a provisioning request and its default URL, unchanged.
 */
package drm;

public final class ProvisionRequest {
    public final byte[] data;
    public final String defaultUrl;

    public ProvisionRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
