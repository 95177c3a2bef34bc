package mapapi;

import java.util.List;

/** A polyline on the map, its points in the app's (WGS-84) coordinates. */
public interface Polyline2 {
    List getPoints();

    void setPoints(List points);

    void remove();
}
