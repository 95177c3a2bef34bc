/*
 * Supplies, on each call, a read-only StateFlow view over the view model's mutable stateValue.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ExposedStateFlowObserver(
    private val sourceProvider: FlyControlViewModel,
) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*> = sourceProvider.stateValue.asStateFlow()
}
