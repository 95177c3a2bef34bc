package biz.selrevio.map.manufacturer.google;

import com.google.android.gms.maps.LocationSource;

/**
 * Keeps the listener handed over by the map while the location source is active.
 */
public final class MapLocationSource implements LocationSource {
    /**
     * Null until activate and again after deactivate, so anything pushing locations must check it
     * first.
     */
    public OnLocationChangedListener listener;

    @Override
    public void activate(OnLocationChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void deactivate() {
        this.listener = null;
    }

}
