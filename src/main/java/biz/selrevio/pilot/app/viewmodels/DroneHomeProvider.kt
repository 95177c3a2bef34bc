package biz.selrevio.pilot.app.viewmodels

/**
 * Each invocation builds a new DroneHomeBatteryListener bound to the view model.
 */
class DroneHomeProvider(
    private val viewModel: DroneHomeViewModel
) : () -> DroneHomeBatteryListener {
    override fun invoke(): DroneHomeBatteryListener {
        return DroneHomeBatteryListener(viewModel)
    }
}
