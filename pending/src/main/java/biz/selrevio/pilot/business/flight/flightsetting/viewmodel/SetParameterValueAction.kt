/*
 * Passes the item's parameter name and new value to the parameter service's isParameterChanged and
 * returns its answer.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamCompareItem

class SetParameterValueAction(
    private val viewModel: FlightControlSettingViewModel,
    private val item: ParamCompareItem,
) {
    suspend operator fun invoke(): Boolean? {
        // Null means no parameter service was available, as distinct from the service's own true
        // or false.
        val service = viewModel.parameterService ?: return null

        return service.isParameterChanged(
            item.paramValue.name,
            item.newValue
        )
    }
}
