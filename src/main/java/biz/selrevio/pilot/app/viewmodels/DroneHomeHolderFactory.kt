/*
 * Each invocation builds a fresh DroneHomeStateListener bound to the held view model.
 */
package biz.selrevio.pilot.app.viewmodels

class DroneHomeHolderFactory(
    private val viewModel: DroneHomeViewModel,
) : () -> DroneHomeStateListener {
    override fun invoke(): DroneHomeStateListener {
        return DroneHomeStateListener(viewModel)
    }
}
