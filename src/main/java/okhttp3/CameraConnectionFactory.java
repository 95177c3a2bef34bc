package okhttp3;

import biz.selrevio.camera.CameraConfig;
import biz.selrevio.camera.CameraConnection;

/**
 * Outline (shrunk build) that turns a camera config into a live connection; the connection
 * repository calls it for every connection it creates or replaces.
 */
public final class CameraConnectionFactory {
    private CameraConnectionFactory() {
    }

    /**
     * displayName carries the file API address (CameraConnRepository.createCameraConfig sets it
     * for the one SIYI address); null lets the connection derive it from controlUrl.
     */
    public static CameraConnection create(CameraConfig config) {
        return new CameraConnection(config.streamUrl, config.streamType, config.controlUrl, config.manufacturer,
                config.displayName, config.modelId, config.enabled);
    }
}
