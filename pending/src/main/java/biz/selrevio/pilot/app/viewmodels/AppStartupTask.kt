package biz.selrevio.pilot.app.viewmodels

internal class AppStartupTask(
    private val viewModel: AppViewModel
) {
    suspend fun run() {
        // Any exception from reportIdentity propagates to the launching coroutine.
        viewModel.uomIdentityApi.reportIdentity()
    }
}
