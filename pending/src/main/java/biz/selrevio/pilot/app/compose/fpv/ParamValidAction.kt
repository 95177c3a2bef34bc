/*
 * Click action that reports the given parameter item as valid (true) to the view model's parameter
 * validation.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvParamChangeHandler
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem

class ParamValidAction(
    private val viewModel: FpvViewModel,
    private val item: ParamItem
) : () -> Unit {
    override fun invoke() {
        // A new FpvParamChangeHandler bound to the same view model is built on every click;
        // nothing is kept between calls.
        viewModel.parameterValidation.dealParameterValid(
            true,
            item,
            FpvParamChangeHandler(viewModel)
        )
    }
}
