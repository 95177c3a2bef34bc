/*
 * Holds the settings for one camera: its stream and control endpoints, stream type, manufacturer
 * and model id, plus a display name that can be set after construction.
 */
package biz.selrevio.camera;

import app.camera.Manufacturer;
import app.camera.StreamType;

public final class CameraConfig {
    public final String streamUrl;
    public final StreamType streamType;
    public final String controlUrl;
    public final Manufacturer manufacturer;
    public String displayName;
    public final int modelId;
    public final boolean enabled;

    public CameraConfig(String streamUrl, StreamType streamType, String controlUrl, Manufacturer manufacturer,
            int modelId) {
        this.streamUrl = streamUrl;
        this.streamType = streamType;
        this.controlUrl = controlUrl;
        this.manufacturer = manufacturer;
        displayName = null;
        this.modelId = modelId;
        // Every instance starts disabled, because the only constructor fixes enabled to false.
        enabled = false;
    }
}
