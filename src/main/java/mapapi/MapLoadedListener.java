package mapapi;

/** Told once the map SDK has loaded its map. */
public interface MapLoadedListener {
    void onMapLoaded();
}
