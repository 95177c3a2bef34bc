package overlay;

import biz.selrevio.map.model.LatLng;

/** What the app asks for when it adds a circle: its centre in the app's (WGS-84) coordinates, radius in metres and colours. */
public final class CircleOptions2 {
    public LatLng center;
    public double radius;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public int strokeStyle;
    public boolean visible = true;
}
