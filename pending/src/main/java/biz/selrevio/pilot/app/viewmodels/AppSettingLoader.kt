/*
 * Suspends on the view model's loadAppSettings and adds no steps of its own.
 */
package biz.selrevio.pilot.app.viewmodels

suspend fun AppSettingViewModel.AppSettingLoader() {
    loadAppSettings()
}
