/*
 * Captures a connection's identity as a value object: stream URL and type, control URL,
 * manufacturer and model id, with equals, hashCode and toString over those five fields.
 */
package biz.selrevio.camera;

import androidx.compose.foundation.text.m1_2;

import app.camera.Manufacturer;
import app.camera.StreamType;

public final class CameraConnectionDeviceInfo {
    public final String streamUrl;
    public final StreamType streamType;
    public final String controlUrl;
    public final Manufacturer manufacturer;
    public final int cameraModel;
    /** The same model id as cameraModel, under the name the connection repository reads. */
    public final int model;

    public CameraConnectionDeviceInfo(String streamUrl, StreamType streamType, String controlUrl,
            Manufacturer manufacturer, int cameraModel) {
        this.streamUrl = streamUrl;
        this.streamType = streamType;
        this.controlUrl = controlUrl;
        this.manufacturer = manufacturer;
        this.cameraModel = cameraModel;
        this.model = cameraModel;
    }

    @Override
    public final int hashCode() {
        // streamUrl, streamType and manufacturer are dereferenced here, so they must be non-null
        // for hashing; each field's hash is added to the running total, which is then multiplied
        // by 31, so equal objects hash alike.
        int hash = streamUrl.hashCode() * 31;
        int hash1 = (streamType.hashCode() + hash) * 31;
        int hash2 = m1_2.e(controlUrl, hash1, 31);
        int hash3 = (manufacturer.hashCode() + hash2) * 31;
        return Integer.hashCode(cameraModel) + hash3;
    }

    @Override
    public final String toString() {
        return androidx.activity.b_2.o(new StringBuilder("CameraConnectionDeviceInfo(streamUrl=").append(streamUrl)
                .append(", streamType=").append(streamType).append(", controlUrl=").append(controlUrl)
                .append(", manufacturer=").append(manufacturer).append(", cameraModel="), cameraModel, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraConnectionDeviceInfo)) {
            return false;
        }
        CameraConnectionDeviceInfo other = (CameraConnectionDeviceInfo) o;
        // Strings compare by value through a null-safe check, while the enum fields compare by
        // identity, which suffices because each enum constant has a single instance.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(streamUrl, other.streamUrl)) {
            return false;
        }
        if (streamType != other.streamType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(controlUrl, other.controlUrl)) {
            return false;
        }
        if (manufacturer != other.manufacturer) {
            return false;
        }
        // model is not compared, since the constructor always sets it equal to cameraModel.
        return cameraModel == other.cameraModel;
    }
}
