/*
 * Handles the logout click by collapsing the menu at once and then running LogoutCoroutine in the
 * given scope, so the menu closes before the logout finishes.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogoutClick(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val userViewModel: UserViewModel,
): () -> Unit {
    override fun invoke() {
        this.expanded.value = false
        // If this scope is cancelled, the logout may never start or may not finish.
        this.scope.launch {
            LogoutCoroutine(
                userViewModel = this@LogoutClick.userViewModel,
            ).invoke()
        }
    }
}
