/*
 * Starts three ESC message requests concurrently in the ESC service's own coroutine scope rather
 * than the view model's, returning without waiting for them; with no service, nothing starts.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.esc.requestMessageOneCoroutine
import biz.selrevio.core.flycontrol.controller.microservices.esc.requestMessageThreeCoroutine
import biz.selrevio.core.flycontrol.controller.microservices.esc.requestMessageTwoCoroutine
import kotlinx.coroutines.launch

fun FlightControlSettingViewModel.escStartupLaunchJob() {
    escService?.let { service ->
        service.scope.run {
            launch { service.requestMessageOneCoroutine() }
            launch { service.requestMessageTwoCoroutine() }
            launch { service.requestMessageThreeCoroutine() }
        }
    }
}
