package maps;

import android.graphics.Bitmap;

import biz.selrevio.map.model.LatLng;

/**
 * A marker on the map, in the app's (WGS-84) coordinates; each SDK implementation converts to and
 * from its own coordinates.
 */
public interface Marker2 {
    String getId();

    LatLng getPosition();

    void setPosition(LatLng value);

    String getTitle();

    void setTitle(String value);

    Object getTag();

    void setTag(Comparable value);

    boolean isDraggable();

    void enableDrag();

    void setRotation(float value);

    void setIcon(Bitmap bitmap);

    void setVisible(boolean value);

    void showInfoWindow();

    void hideInfoWindow();

    void remove();
}
