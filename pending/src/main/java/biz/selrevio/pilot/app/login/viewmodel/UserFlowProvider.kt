/*
 * Exposes the view model's userFlow as a read-only StateFlow through a no-argument function.
 */
package biz.selrevio.pilot.app.login.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class UserFlowProvider(
    private val model: UserViewModel
) : Function0<StateFlow<Any?>> {
    override fun invoke(): StateFlow<Any?> {
        return model.userFlow.asStateFlow()
    }
}
