/*
 * Supplies a fresh VehicleState each time this factory object is invoked.
 */
package biz.selrevio.core.flycontrol.controller

import vehicle.VehicleState

object TelemetryInitializer2 : () -> VehicleState {
    override fun invoke(): VehicleState {
        return VehicleState()
    }
}
