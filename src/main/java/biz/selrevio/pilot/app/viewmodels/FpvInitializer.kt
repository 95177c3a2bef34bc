/*
 * Builds a new FpvHeartbeatListener for the FPV view model on each call.
 */
package biz.selrevio.pilot.app.viewmodels

class FpvInitializer(
    private val viewModel: FpvViewModel
) : () -> FpvHeartbeatListener {
    override fun invoke() = FpvHeartbeatListener(viewModel)
}
