/*
 * Forwards a tap position to autoFocus as integer pixels, together with the view size read from
 * the state at tap time.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * 点击点处理器
 *
 * 接收点击坐标，连同当前画面尺寸一起交给 CameraViewModel 的 autoFocus 方法。
 */
class TapPointHandler(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        val x = offset.x
        val y = offset.y
        // Coordinates are truncated toward zero by toInt, so a tap at (120.9, 45.2) sends 120 and
        // 45.
        controlViewModel.autoFocus(
            x.toInt(),
            y.toInt(),
            size.value.width,
            size.value.height,
        )
    }
}
