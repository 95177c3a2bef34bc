/*
 * Mirrors map camera motion into a shared Compose state: any camera move sets it true, while a
 * finished move or a completed map load sets it false, so readers of that state can tell whether
 * the camera is still moving.
 */
package biz.selrevio.pilot.app.compose.telemetry;

import androidx.compose.runtime.x1;

import biz.selrevio.map.model.LatLng;
import mapcamera.CameraState;
import mapview.CameraChangeListener;
import mapview.MapLoadedListener;

public final class CameraStateListener implements CameraChangeListener, MapLoadedListener {

    public final x1 cameraMoving;

    public CameraStateListener(x1 cameraMoving) {
        this.cameraMoving = cameraMoving;
    }

    @Override
    public void onCameraMove() {
        cameraMoving.setValue(true);
    }

    @Override
    public void onCameraMoveFinish(CameraState cameraPosition, LatLng centerLatLng, LatLng latLngPointCenterScreen) {
        cameraMoving.setValue(false);
    }

    @Override
    public void onMapLoaded() {
        // A freshly loaded map has a settled camera, so report it as not moving.
        cameraMoving.setValue(false);
    }
}
