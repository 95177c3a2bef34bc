/*
 * On each photo mode value, calls lazyUpdateMissionItems first and then stores the mode's ordinal
 * on the current mission's route.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode
import kotlinx.coroutines.flow.FlowCollector

class TakePhotoModeEmitter (private val model: TiltViewModel) : FlowCollector<TakePhotoMode> {
    override suspend fun emit(value: TakePhotoMode) {
        model.lazyUpdateMissionItems()
        // With no current mission, nothing is stored. The route must be a TiltRoute, or the cast
        // throws.
        model.currentMission?.let{ (it.route as TiltRoute).takePhotoMode = value.ordinal }
    }
}
