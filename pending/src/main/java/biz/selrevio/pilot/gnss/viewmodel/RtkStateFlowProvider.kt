package biz.selrevio.pilot.gnss.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Provides a read-only view of the device map state.
internal class RtkStateFlowProvider(
    private val model: RTKControlViewModel,
) : Function0<StateFlow<Any?>> {
    override fun invoke(): StateFlow<Any?> {
        // Read-only view; writes to deviceMapState have to go through the view model.
        return model.deviceMapState.asStateFlow()
    }
}
