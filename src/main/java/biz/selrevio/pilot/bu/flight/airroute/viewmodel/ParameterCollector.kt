/*
 * When a true flag arrives, fetches the parameter controller from the fly controller and stores it
 * on the view model. A false flag leaves the stored one unchanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.core.flycontrol.controller.FlyControlController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ParameterCollector(val viewModel: SurveyViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // The repository must be a MavFlyControlRepository or the cast throws. A null fly
            // controller passes the nullable cast and stores null.
            viewModel.parameterController =
                ((viewModel.flyControlRepository as MavFlyControlRepository).getFlyController() as FlyControlController?)?.getParameter()
        }
    }
}
