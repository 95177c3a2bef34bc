package mapapi;

import maps.Marker2;

/** Told when one of the app's markers is clicked; returning true consumes the click. */
public interface MarkerClickListener {
    boolean onMarkerClick(Marker2 marker);
}
