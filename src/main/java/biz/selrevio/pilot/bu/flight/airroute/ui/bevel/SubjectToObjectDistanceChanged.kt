/*
 * Callback object that passes each Double distance unchanged, with no Float conversion, to the
 * view model's updateSubjectToObjectDistance.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

internal class SubjectToObjectDistanceChanged(
    private val viewModel: BevelRouteViewModel,
) : (Double) -> Unit {
    override fun invoke(distance: Double) {
        viewModel.updateSubjectToObjectDistance(distance)
    }
}
