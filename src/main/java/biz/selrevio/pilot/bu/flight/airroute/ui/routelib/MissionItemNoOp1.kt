/*
 * Shared callback object whose invoke does nothing at all.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

internal object MissionItemNoOp1 : () -> Unit {

    override fun invoke() {
    }
}
