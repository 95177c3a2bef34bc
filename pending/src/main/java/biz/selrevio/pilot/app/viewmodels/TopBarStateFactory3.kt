/*
 * Each call returns a new BatteryStateListener bound to the top-bar view model.
 */
package biz.selrevio.pilot.app.viewmodels

internal class TopBarStateFactory3(
    private val viewModel: TopBarViewModel
) : (() -> BatteryStateListener) {
    override fun invoke(): BatteryStateListener {
        return BatteryStateListener(viewModel)
    }
}
