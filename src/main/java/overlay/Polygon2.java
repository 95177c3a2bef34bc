package overlay;

import java.util.List;

/** A polygon on the map, its points in the app's (WGS-84) coordinates. */
public interface Polygon2 {
    void setPoints(List points);

    void remove();
}
