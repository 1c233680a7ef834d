package drm;

import android.os.Handler;

public final class DrmSession {
    /**
     * Fields are set once by the constructor.
     */
    public final ExoMediaDrm mediaDrm;
    /** Runs message 1 (provision) off the main thread. */
    public final Handler requestHandler;
    public ProvisionRequest currentProvisionRequest;
    /** Set when the session failed: 1 thrown by the DRM, 3 provisioning. */
    public int errorSource;
    public Exception error;

    public DrmSession(ExoMediaDrm mediaDrm, Handler requestHandler) {
        this.mediaDrm = mediaDrm;
        this.requestHandler = requestHandler;
    }

    /**
     * Stores the failure. A later call overwrites an earlier one.
     */
    public void onProvisionError(int errorSource, Exception error) {
        this.errorSource = errorSource;
        this.error = error;
    }
}
