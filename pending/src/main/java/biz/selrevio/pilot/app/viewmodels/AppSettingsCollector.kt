/*
 * Reapplies the view model's settings whenever the speech configuration flow emits.
 */
package biz.selrevio.pilot.app.viewmodels

class AppSettingsCollector(
    private val viewModel: AppSettingViewModel
) {
    suspend fun run() {
        viewModel.preferences.speechConfigFlow.collect { viewModel.applySettings() }
    }
}
