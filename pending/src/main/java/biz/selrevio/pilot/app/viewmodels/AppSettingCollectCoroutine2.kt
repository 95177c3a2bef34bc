/*
 * Starts collecting the view model's app settings flow with an AppSettingCollector.
 */
package biz.selrevio.pilot.app.viewmodels

suspend fun AppSettingViewModel.collectAppSettings() {
    this.userPreferences.appSettings.collect(AppSettingCollector(this, 1))
}
