package biz.selrevio.pilot.app.viewmodels

internal class PreferenceObserver(
    private val viewModel: AppViewModel
) {
    suspend fun run() {
        // Suspends while recordFlow emits; each record goes to AppViewIntCollector.
        viewModel.userPreferences.recordFlow.collect(AppViewIntCollector(viewModel))
    }
}
