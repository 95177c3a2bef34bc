package biz.selrevio.pilot.app.viewmodels

class DroneHomeProvider(
    private val viewModel: DroneHomeViewModel
) : () -> BatteryCellEvent {
    override fun invoke(): BatteryCellEvent {
        // Builds a new event on each call; nothing is cached.
        return BatteryCellEvent(viewModel)
    }
}
