/*
 * Feeds each connection state to a TopBarStatusCollector built with this view model and 3.
 */
package biz.selrevio.pilot.app.viewmodels

suspend fun TopBarViewModel.TopBarStateCollector2() {
    connectionRepository.connectionState.collect(TopBarStatusCollector(this, 3))
}
