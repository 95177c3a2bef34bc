/*
 * Builds a new TopBarInterconnectionListener for the view model on each call.
 */
package biz.selrevio.pilot.app.viewmodels

class TopBarInitializer(
    private val viewModel: TopBarViewModel
) : () -> TopBarInterconnectionListener {
    override fun invoke() = TopBarInterconnectionListener(viewModel)
}
