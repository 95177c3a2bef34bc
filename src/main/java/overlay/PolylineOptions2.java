package overlay;

import java.util.ArrayList;
import java.util.List;

import biz.selrevio.map.model.LatLng;

/**
 * What the app asks for when it adds a polyline: its points in the app's (WGS-84) coordinates,
 * colour, width, joint type, visibility, z-index and an optional drawable resource as texture.
 */
public final class PolylineOptions2 {
    public List<LatLng> points = new ArrayList<>();
    public int color;
    public float width;
    public JointType jointType = JointType.MITER;
    public boolean visible = true;
    public float zIndex;
    public Integer textureResId;

    public final void addPoint(LatLng point) {
        points.add(point);
    }

    public final void setJointType(JointType jointType) {
        this.jointType = jointType;
    }
}
