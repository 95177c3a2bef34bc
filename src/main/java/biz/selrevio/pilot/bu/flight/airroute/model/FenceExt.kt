package biz.selrevio.pilot.bu.flight.airroute.model

/**
 * Written for the rebuild: the extension form of ElectronicFenceKt.asPolygon, as the Kotlin callers
 * use it. An unchecked cast: any fence that is not a FencePolygon throws ClassCastException.
 */
fun Fence.asPolygon(): FencePolygon = this as FencePolygon
