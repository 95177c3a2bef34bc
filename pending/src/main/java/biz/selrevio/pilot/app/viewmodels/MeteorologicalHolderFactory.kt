/*
 * Each invocation builds a fresh MeteorologicalAltitudeListener bound to the held view model.
 */
package biz.selrevio.pilot.app.viewmodels

class MeteorologicalHolderFactory(
    private val viewModel: MeteorologicalViewModel
) : () -> MeteorologicalAltitudeListener {
    override fun invoke(): MeteorologicalAltitudeListener {
        return MeteorologicalAltitudeListener(viewModel)
    }
}
