package overlay;

import java.util.ArrayList;
import java.util.List;

import biz.selrevio.map.model.LatLng;

/** What the app asks for when it adds a polygon: its points in the app's (WGS-84) coordinates and its colours. */
public final class PolygonOptions2 {
    public List<LatLng> points = new ArrayList<>();
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public boolean visible = true;
}
