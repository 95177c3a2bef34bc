package overlay;

import biz.selrevio.map.model.LatLng;

/**
 * What the app asks for when it adds a marker, in its own (WGS-84) coordinates. The map
 * implementations turn it into their SDK's marker options; addMarker rewrites position with the
 * converted point. icon, when a Bitmap, wins over iconResId. The anchor defaults to the bottom
 * centre, as in both SDKs.
 */
public final class MarkerOptions2 {
    public LatLng position;
    public String title;
    public boolean draggable;
    public float rotation;
    public float zIndex;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public Object icon;
    public Integer iconResId;

    public final LatLng getPosition() {
        return position;
    }
}
