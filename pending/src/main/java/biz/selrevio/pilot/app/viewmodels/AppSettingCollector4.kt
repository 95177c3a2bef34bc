/*
 * Feeds each preferences switching-flow value to one AppSettingCollector; run suspends as long as
 * collection lasts.
 */
package biz.selrevio.pilot.app.viewmodels

/**
 * 收集偏好中的切换流，交给 `AppSettingCollector(viewModel, 4)` 处理。
 */
internal class AppSettingCollector4(
    private val viewModel: AppSettingViewModel,
) {
    suspend fun run() {
        viewModel.preferences.switchingFlow.collect(AppSettingCollector(viewModel, 4))
    }
}
