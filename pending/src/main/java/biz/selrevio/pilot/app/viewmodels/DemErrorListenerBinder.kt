/*
 * Reads escListener's current value once and sets it as the terrain repository's error-message
 * listener.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun DemErrorListenerBinder(viewModel: TopBarViewModel): Unit {
    val controller = viewModel.terrainRepository
    val listener = viewModel.escListener.value
    controller.setDemErrorMsgListener(listener)
}
