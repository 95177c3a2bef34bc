/*
 * Supplies the content of an animated scope by showing PreviewPane. It passes the panel config,
 * the current width and height read from two x1 states, and two setters that write back to those
 * same states. Each setter is stored through the composer and rebuilt only when its state object
 * changes, so PreviewPane gets stable callbacks between runs. The density value is passed through
 * unchanged.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.animation.s0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import v0.b_2
import v0.e_2

class DetailPanelAnimation(
    private val panelConfig: MeteorologicalState,
    private val detailWidthDp: x1<e_2>,
    private val detailHeightDp: x1<e_2>,
    private val density: b_2,
) : (s0_2, p, Int) -> Unit {
    override fun invoke(
        animatedScope: s0_2,
        composer: p,
        changed: Int,
    ) {
        val panel = panelConfig
        val widthState = detailWidthDp
        val sidebar = sidebarWidth
        val width = widthState.value.a
        val height = detailHeightDp.value.a
        val w = composer as w_2

        // Remembered setters, recreated only when their state changes
        w.b0(1157296644)
        val widthChanged = w.h(widthState)
        var widthSetter = w.Q()
        val empty = o_2.a
        // A setter is rebuilt when w.h flags its state or when the stored slot is identical to
        // o_2.a. The height check below compares against the same empty value.
        if (widthChanged || widthSetter === empty) {
            widthSetter = DetailWidthSetter(widthState)
            w.n0(widthSetter)
        }
        w.u(false)
        val heightState = detailHeightDp
        w.b0(1157296644)
        val heightChanged = w.h(heightState)
        var heightSetter = w.Q()
        if (heightChanged || heightSetter === empty) {
            heightSetter = DetailHeightSetter(heightState)
            w.n0(heightSetter)
        }
        w.u(false)

        @Suppress("UNCHECKED_CAST")
        PreviewPane(
            panel,
            width,
            height,
            widthSetter as (e_2) -> Unit,
            heightSetter as (e_2) -> Unit,
            density,
            w,
            8,
        )
    }
}
