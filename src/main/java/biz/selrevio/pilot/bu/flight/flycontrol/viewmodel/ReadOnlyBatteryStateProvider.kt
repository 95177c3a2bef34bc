/*
 * Each call returns a read-only StateFlow view of the view model's mutable batteryState, hiding
 * its setter.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReadOnlyBatteryStateProvider(private val viewModel: FlyControlViewModel) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*> {
        return viewModel.batteryState.asStateFlow()
    }
}
