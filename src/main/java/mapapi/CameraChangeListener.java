package mapapi;

import biz.selrevio.map.model.LatLng;

import mapstate.CameraState;

/**
 * Told while the map camera moves and once it settles, with the camera state and the north-east
 * and south-west corners of the visible region.
 */
public interface CameraChangeListener {
    void onCameraMove();

    void onCameraMoveFinish(CameraState state, LatLng northeast, LatLng southwest);
}
