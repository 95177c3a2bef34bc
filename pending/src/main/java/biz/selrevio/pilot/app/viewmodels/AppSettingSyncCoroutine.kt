/*
 * Feeds every key-flow value from the preferences repository into an AppSettingCollector.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun AppSettingViewModel.syncAppSettings() {
    userPreferencesRepository.keyFlow.collect(AppSettingCollector(this, 5))
}
