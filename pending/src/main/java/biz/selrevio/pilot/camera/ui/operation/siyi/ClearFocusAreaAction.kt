/*
 * No-argument callback that clears the crop selection; the view size is read from the state each
 * time it runs, not captured when the object is built.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState

/**
 * 清除对焦区域处理器
 *
 * 以空矩形、当前画面尺寸和 DISABLE 模式调用 applyCropRect。
 */
class ClearFocusAreaAction(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
) : () -> Unit {

    override fun invoke() {
        // Rect() has all four edges at zero.
        controlViewModel.applyCropRect(Rect(), Size(size.value.width, size.value.height), CameraRenderState.DISABLE)
    }
}
