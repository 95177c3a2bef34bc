package o4;

/** Which map SDK draws the map; the stored preference defaults to AMAP. */
public enum Manufacturer {
    AMAP,
    GOOGLE
}
