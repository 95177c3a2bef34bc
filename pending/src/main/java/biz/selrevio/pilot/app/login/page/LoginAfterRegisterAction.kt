/*
 * A no-argument callback that first sets userViewModel.loading to true and then calls
 * toLoginClick; registerRequest hands it to register.
 */
package biz.selrevio.pilot.app.login.page

import biz.selrevio.pilot.app.login.viewmodel.UserViewModel

internal class LoginAfterRegisterAction(
    private val userViewModel: UserViewModel,
    private val toLoginClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        userViewModel.loading.value = true
        toLoginClick.invoke()
    }
}
