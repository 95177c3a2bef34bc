package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.logfile.SpeedUnit
import kotlinx.coroutines.flow.FlowCollector

class SpeedUnitEmitter(private val model: WayPointViewModel) : FlowCollector<Int> {
    // The stored preference is the ordinal of the speed unit.
    override suspend fun emit(value: Int) {
        // A value outside the SpeedUnit range throws IndexOutOfBoundsException.
        model._speedUnitFlow.emit(SpeedUnit.entries[value])
    }
}
