/*
 * Each call creates a fresh ObstacleDistanceHandler bound to the stored view model.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

class ObstacleDistanceHandlerFactory(private val viewModel: FlyControlViewModel) :
    () -> ObstacleDistanceHandler {
    override fun invoke() = ObstacleDistanceHandler(viewModel)
}
