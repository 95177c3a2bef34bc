/*
 * Calls refresh on the view model's repository and does nothing else.
 */
package biz.selrevio.pilot.app.login.viewmodel

internal suspend fun LogoutCoroutine(model: UserViewModel) {
    model.repository.refresh()
}
