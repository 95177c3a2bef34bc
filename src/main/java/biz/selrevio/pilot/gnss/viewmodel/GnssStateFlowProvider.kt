package biz.selrevio.pilot.gnss.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Provides a read-only view of the device map state.
internal class GnssStateFlowProvider(
    private val model: GNSSViewModel,
) : Function0<StateFlow<Any?>> {
    override fun invoke(): StateFlow<Any?> {
        // Read-only view, so callers cannot write deviceMapState through the returned flow.
        return model.deviceMapState.asStateFlow()
    }
}
