/*
 * Launches the three SendCommand tasks as separate coroutines in escService's scope, so they run
 * concurrently with no set order and this returns without waiting.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.esc.SendCommand11030Task
import biz.selrevio.core.flycontrol.controller.microservices.esc.SendCommand11031Task
import biz.selrevio.core.flycontrol.controller.microservices.esc.SendCommand11032Task
import kotlinx.coroutines.launch

internal suspend fun FlightControlSettingViewModel.escStartCoroutine() {
    // this@apply hands each task the service, not the launch block's scope.
    escService?.apply {
        scope.launch {
            SendCommand11030Task(service = this@apply).task()
        }
        scope.launch {
            SendCommand11031Task(service = this@apply).task()
        }
        scope.launch {
            SendCommand11032Task(service = this@apply).task()
        }
    }
}
