/*
 * Exposes userInfoFlow, which LoginCountdownTimer sets to true when the countdown ends, as a
 * read-only StateFlow.
 */
package biz.selrevio.pilot.app.login.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class UserInfoFlowProvider(
    private val model: UserViewModel
) : Function0<StateFlow<Boolean>> {
    override fun invoke(): StateFlow<Boolean> {
        return model.userInfoFlow.asStateFlow()
    }
}
