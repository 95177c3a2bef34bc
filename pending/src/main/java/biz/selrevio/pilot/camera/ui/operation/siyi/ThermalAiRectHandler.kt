/*
 * Checks a dragged selection box for size, then routes it by mode. The thermal AI flag and the
 * view size are read on each call, so a change to either takes effect on the next selection
 * without building a new handler. Both targets get the same truncated integer edges.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.log.Log2
import utils.pxToDp
import androidx.compose.ui.geometry.Rect as Rect2

/**
 * 热成像AI框选处理器
 *
 * 当热成像AI状态开启时，调用 applyThermalAiRect 方法；
 * 否则调用 applyCropRectOnce。框选区域过小时只记录日志。
 */
class ThermalAiRectHandler(
    private val density: Density,
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
    private val thermalAIDelegate: MutableState<Boolean>,
) : (Rect2) -> Unit {

    override fun invoke(rect: Rect2) {
        val width = rect.size.width

        // Width is truncated to whole pixels before the dp conversion, so 10.9px counts as 10px.
        // The height is only measured once the width passes.
        val widthInDp = width.toInt().pxToDp(density)

        // 只有宽高都大于 10dp 才处理
        if (widthInDp > 10.dp) {
            val height = rect.size.height

            val heightInDp = height.toInt().pxToDp(density)

            // The test is strict, so a side of exactly 10dp is rejected.
            if (heightInDp > 10.dp) {
                val left = rect.left
                val top = rect.top
                val right = rect.right
                val bottom = rect.bottom

                // Both branches send the same edges and size; only the target method and the
                // argument shape differ.
                if (thermalAIDelegate.value) {
                    controlViewModel.applyThermalAiRect(
                        left.toInt(),
                        top.toInt(),
                        right.toInt(),
                        bottom.toInt(),
                        Size(
                            size.value.width,
                            size.value.height,
                        ),
                    )
                } else {
                    CameraViewModel.applyCropRectOnce(
                        controlViewModel,
                        Rect(
                            left.toInt(),
                            top.toInt(),
                            right.toInt(),
                            bottom.toInt(),
                        ),
                        Size(
                            size.value.width,
                            size.value.height,
                        ),
                    )
                }
                // Returning here keeps accepted selections away from the log below.
                return
            }
        }

        // Reached when either side is 10dp or less; nothing is sent to the view model.
        Log2.log(
            "rect too small",
            "CameraZT30Operation",
        )
    }
}
