/*
 * Connects a TelemetryViewModel to a TelemetryController by launching twelve collector blocks in
 * the caller's scope. The function returns right after the launches and does not wait for any
 * collector to finish.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts every telemetry collector as its own child job of the given scope.
internal fun TelemetryViewModel.telemetryLaunchCoroutine(
    scope: CoroutineScope,
    controller: TelemetryController
) {
    // The first collector takes the view model before the controller, the reverse of the next ten.
    scope.launch(block = FirstTelemetryCollector(this, controller))
    scope.launch(block = SecondTelemetryCollector(controller, this))
    scope.launch(block = ThirdTelemetryCollector(controller, this))
    scope.launch(block = FourthTelemetryCollector(controller, this))
    scope.launch(block = FifthTelemetryCollector(controller, this))
    scope.launch(block = SixthTelemetryCollector(controller, this))
    scope.launch(block = SeventhTelemetryCollector(controller, this))
    scope.launch(block = EighthTelemetryCollector(controller, this))
    scope.launch(block = NinthTelemetryCollector(controller, this))
    scope.launch(block = TenthTelemetryCollector(controller, this))
    scope.launch(block = EleventhTelemetryCollector(controller, this))
    // The last collector gets only the view model, not the controller.
    scope.launch(block = TwelfthTelemetryCollector(this))
}
