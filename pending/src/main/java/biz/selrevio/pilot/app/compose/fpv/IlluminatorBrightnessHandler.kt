/*
 * Acts as a float callback that writes every value it receives straight into the view model's
 * brightness state. It does no range check, clamping or conversion.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel

/**
 * 照明设备亮度变更处理器
 *
 * 将新值写入 [IlluminatorViewModel.strobeBrightness]
 */
class IlluminatorBrightnessHandler(
    private val illuminatorViewModel: IlluminatorViewModel
) : (Float) -> Unit {
    override fun invoke(brightness: Float) {
        illuminatorViewModel.strobeBrightness.set(brightness)
    }
}
