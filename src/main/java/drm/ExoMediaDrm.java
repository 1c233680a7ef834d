/*
 * Gives a provisioning request holding data and a default URL.
 */
package drm;

public interface ExoMediaDrm {
    ProvisionRequest getProvisionRequest();
}
