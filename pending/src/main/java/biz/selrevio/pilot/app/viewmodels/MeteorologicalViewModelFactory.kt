/*
 * A function object whose every call builds a new MeteorologicalVfrHudListener bound to the same
 * view model.
 */
package biz.selrevio.pilot.app.viewmodels

class MeteorologicalViewModelFactory(
    private val viewModel: MeteorologicalViewModel
) : () -> MeteorologicalVfrHudListener {

    override fun invoke(): MeteorologicalVfrHudListener {
        return MeteorologicalVfrHudListener(viewModel)
    }
}
