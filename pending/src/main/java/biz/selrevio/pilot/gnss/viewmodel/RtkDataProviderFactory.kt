/*
 * Supplies, on each call, a new RtkCalculationResultAdapter bound to the view model, returned as
 * its RtkCalculationResult.
 */
package biz.selrevio.pilot.gnss.viewmodel

import listener.RtkCalculationResult

// Creates the view model's RtkCalculationResult instance.
internal class RtkDataProviderFactory(
    private val model: RTKControlViewModel,
) : Function0<RtkCalculationResult> {
    override fun invoke(): RtkCalculationResult {
        return RtkCalculationResultAdapter(model, 1)
    }
}
