package drm;

import android.media.MediaDrm;

/** The platform's MediaDrm. */
public final class FrameworkMediaDrm implements ExoMediaDrm {
    private final MediaDrm mediaDrm;

    public FrameworkMediaDrm(MediaDrm mediaDrm) {
        this.mediaDrm = mediaDrm;
    }

    @Override
    public ProvisionRequest getProvisionRequest() {
        MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();
        return new ProvisionRequest(request.getData(), request.getDefaultUrl());
    }
}
