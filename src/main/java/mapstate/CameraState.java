package mapstate;

import biz.selrevio.map.model.LatLng;

/** The map camera after a move: its target in the app's coordinates (null if unknown) and zoom. */
public final class CameraState {
    public LatLng target;
    public float zoom;
}
