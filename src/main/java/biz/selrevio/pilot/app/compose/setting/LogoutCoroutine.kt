/*
 * Wraps UserViewModel.logout as a suspend call, and it resumes only after logout returns.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.login.viewmodel.UserViewModel

class LogoutCoroutine(
    private val userViewModel: UserViewModel,
) {
    suspend operator fun invoke() {
        this.userViewModel.logout()
    }
}
