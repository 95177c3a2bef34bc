/*
 * Suspends to read the stick mode from the RCU controller, then publishes it through
 * _stickModeFlow.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.protocol.bu.rcu.StickMode
import kotlinx.coroutines.flow.update
import app.rcu.RcuServiceController

/**
 * 读取 stickMode
 */
suspend fun BevelRouteViewModel.updateStickMode(rcu: RcuServiceController) {
    val status: StickMode = rcu.fetchStickMode()
    // Runs only if fetchStickMode returns; if it throws, the flow keeps its old value.
    _stickModeFlow.update { status }
}
