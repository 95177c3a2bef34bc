/*
 * Calls refresh on the view model's repository, the same call LogoutCoroutine makes.
 */
package biz.selrevio.pilot.app.login.viewmodel

internal suspend fun RefreshSessionCoroutine(model: UserViewModel) {
    model.repository.refresh()
}
