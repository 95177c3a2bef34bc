/*
 * Wraps the view model's mutable exposedState so each call returns a read-only StateFlow view of
 * it.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReadOnlyExposedStateProvider(private val viewModel: FlyControlViewModel) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*> {
        return viewModel.exposedState.asStateFlow()
    }
}
