/*
 * Exposes profileFlow, the seconds counter that LoginCountdownTimer decrements, as a read-only
 * StateFlow.
 */
package biz.selrevio.pilot.app.login.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ProfileFlowProvider(
    private val model: UserViewModel
) : Function0<StateFlow<Int>> {
    override fun invoke(): StateFlow<Int> {
        return model.profileFlow.asStateFlow()
    }
}
