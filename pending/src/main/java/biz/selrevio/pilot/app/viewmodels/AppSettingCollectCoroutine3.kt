/*
 * Feeds every user-info value the settings repository emits to a new AppSettingCollector.
 */
package biz.selrevio.pilot.app.viewmodels

internal suspend fun AppSettingViewModel.appSettingCollectCoroutine3() {
    settingsRepository.userInfoValueFlow.collect(AppSettingCollector(this, 10))
}
