package biz.selrevio.pilot.bu.flight.airroute.map.utils

/**
 * Written for the rebuild (missing from the first commit): the survey grid's names the route view
 * models use. Only the point tags are here so far (BevelRouteViewModel reads S, E and M; the
 * tilt/survey grid also tags the ends of its turnaround extensions SM and ME).
 */
object Grid {
    /**
     * Tag a grid point carries in LatLng.tag: S the start of a flight line, E its end, M a photo
     * point on the line. With a turnaround extension, S and E are the extended ends and SM/ME the
     * ends of the photographed part between them.
     */
    enum class TagType(val value: String) {
        S("S"),
        E("E"),
        M("M"),
        SM("SM"),
        ME("ME"),
    }
}
