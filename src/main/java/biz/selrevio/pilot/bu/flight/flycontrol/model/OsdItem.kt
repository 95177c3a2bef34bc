package biz.selrevio.pilot.bu.flight.flycontrol.model

/**
 * Written for the rebuild (missing from the first commit): one choice of the OSD item grid, the
 * flight value it shows and its display name. FlyControlViewModel builds one per FlyMetric
 * (BuildOsdItemsList); the grid cells read type and label.
 */
data class OsdItem(val type: FlyMetric, val label: String)
