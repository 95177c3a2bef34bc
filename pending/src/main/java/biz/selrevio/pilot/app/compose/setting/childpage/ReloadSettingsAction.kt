/*
 * Adapts viewModel.reloadSettings to a no-argument callback, so it can be passed wherever a () ->
 * Unit is expected.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import kotlin.jvm.internal.Lambda

/**
 * 重新加载设置的回调
 * 
 * 调用ViewModel的reloadSettings函数
 */
class ReloadSettingsAction(
    private val viewModel: AppSettingViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.reloadSettings()
    }
}
