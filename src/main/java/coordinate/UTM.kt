package coordinate

/** Written for the rebuild: TiltViewModel's name for a UTM point (easting, northing, zone). */
typealias UTM = geo.UtmPoint
