/*
 * Collects the preferences settings flow, handing each emitted value to AppSettingFlowCollector.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun AppSettingCollector3(viewModel: AppSettingViewModel) {
    viewModel.appPreferences.settingsFlow.collect(AppSettingFlowCollector(viewModel))
}
