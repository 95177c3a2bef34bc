package mapcore;

/**
 * Map display type. GoogleMapImpl passes the ordinal straight to GoogleMap.setMapType, so the
 * order follows Google's codes (0 none, 1 normal, 2 satellite, 3 terrain, 4 hybrid); AMapImpl
 * reads 2 as satellite without labels and 4 as satellite with labels.
 */
public enum OutputMode {
    NONE,
    NORMAL,
    SATELLITE,
    TERRAIN,
    HYBRID,
    NIGHT
}
