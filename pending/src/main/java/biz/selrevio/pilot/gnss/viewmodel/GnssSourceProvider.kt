package biz.selrevio.pilot.gnss.viewmodel

import listener.RtkCalculationResult

// Creates the view model's RtkCalculationResult instance.
internal class GnssSourceProvider(
    private val model: GNSSViewModel,
) : Function0<RtkCalculationResult> {
    override fun invoke(): RtkCalculationResult {
        // Passes 0 here; RtkDataProviderFactory passes 1 to the same adapter.
        return RtkCalculationResultAdapter(model, 0)
    }
}
