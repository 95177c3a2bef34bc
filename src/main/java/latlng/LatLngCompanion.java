package latlng;

/** The companion object of biz.selrevio.map.model.LatLng (no members are called). */
public final class LatLngCompanion {
}
