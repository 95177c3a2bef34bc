/*
 * Runs PostTopBarMessageAction with msg inside viewModelScope's context, so it uses that scope's
 * dispatcher and is cancelled when the view model's scope is.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

internal class TopBarMessageCoroutine(
    private val viewModel: TopBarViewModel,
    private val msg: String
) {
    suspend operator fun invoke() {
        withContext(viewModel.viewModelScope.coroutineContext) {
            PostTopBarMessageAction(viewModel, msg)()
        }
    }
}
