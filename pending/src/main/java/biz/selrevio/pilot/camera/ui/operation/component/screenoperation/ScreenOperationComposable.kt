/*
 * Packs the arguments of a screen-operation call into a function object taking a composer and an
 * Int. When invoked, it passes every stored value and the given composer straight to
 * ComposeTextUtils.ScreenOperation.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import flightsetting.ui.ComposeTextUtils

/**
 * 屏幕操作可组合函数，注册控制回调
 *
 * @param width 宽
 * @param height 高
 * @param zoomSize 放大倍数
 * @param focusable 是否是可聚焦的，true-显示聚焦标记
 * @param onExposure 曝光回调
 * @param onFocus 聚焦回调
 * @param onMove 移动回调
 */
class ScreenOperationComposable(
    private val width: Float,
    private val height: Float,
    private val zoomSize: Float,
    private val focusable: Boolean,
    private val onExposure: (Float) -> Unit,
    private val onFocus: (Offset) -> Unit,
    private val onMove: (Float, Float) -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // The composer comes from the call, while the other values are fixed at construction. The
        // stored changed flags get their lowest bit set before updateChangedFlags runs on them,
        // and the default mask is passed through unchanged.
        ComposeTextUtils.ScreenOperation(
            width = width,
            height = height,
            zoomSize = zoomSize,
            focusable = focusable,
            onExposure = onExposure,
            onFocus = onFocus,
            onMove = onMove,
            `$composer` = p1,
            `$changed` =  updateChangedFlags(`$changed` or 0x1),
            `$default` = `$default`
        )
    }
}
