/*
 * Composes a zoom control in order: a zoom-in icon button, an optional row holding a ruler slider,
 * then a zoom-out icon button. The ruler runs from zoomRange's hybrid minimum to its hybrid
 * maximum and shows zoomSize. It reports changes through a remembered ZoomSizeForwarder wrapping
 * setZoomSize. Bit fields of dirty are shifted into the flag argument of each child call.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.l3_2
import app.camera.AbsoluteZoomRange
import app.ui.screens.loadResourcePainter
import app.ui.screens.mapCopyTextLabel
import appsetting.AppSettingScreens
import com.reebot.unigcs.R
import flightsetting.ui.ComposeTextUtils
import flightsetting.ui.FlightSettingComposables

class ZoomRulerLayout(
    private val onZoomIn: (Boolean) -> Unit,
    private val dirty: Int,
    private val zoomable: Boolean,
    private val onZoomOut: (Boolean) -> Unit,
    private val zoomSize: Float,
    private val zoomRange: AbsoluteZoomRange,
    private val rulerInterval: Float,
    private val rulerHeight: Float,
    private val setZoomSize: (Float) -> Unit,
) : Function3<h0_2, Composer, Int, Unit> {

    override fun invoke(scope: h0_2, composer: Composer, changed: Int) {
        // Masks changed with 0x51: for example, 0x12 gives 0x10 and can take the early return when
        // H() also holds, while 0x11 gives 0x11 and always composes the body.
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        // Keeps dirty bits 1 to 3 and adds 0x40, so dirty 0x0B gives 0x4A.
        AppSettingScreens.ControlIconButton(onZoomIn, loadResourcePainter(R.drawable.ic_zoom_in, composer), composer, dirty and 0xE or 0x40)
        val composerImpl = composer as ComposerImpl
        composerImpl.b0(2103151802)
        // The ruler row is composed only when zoomable is true, while both buttons are composed
        // either way.
        if (zoomable) {
            val dirty = this.dirty
            val rulerHeight = this.rulerHeight
            // Row holding the zoom ruler, padded 8 at the start
            composerImpl.b0(693286680)
            val maxCompositeHashCode = n3_2.a(androidx.compose.foundation.layout.m_2.a, androidx.compose.ui.b_2.j, composerImpl)
            composerImpl.b0(-1323940314)
            val addChild = composerImpl.P
            val mapTextFieldState = composerImpl.q()
            val drawTooltipContent = androidx.compose.ui.node.s_2.b
            val lengthJoinToString = androidx.compose.ui.layout.w_2.m(androidx.compose.foundation.layout.a_2.x(androidx.compose.ui.p.b, 8f, 0.0f, 0.0f, 0.0f, 14))
            if (composerImpl.a !is androidx.compose.runtime.e_2) {
                FlightSettingComposables.invalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(drawTooltipContent)
            } else {
                composerImpl.q0()
            }
            mapCopyTextLabel(composerImpl, maxCompositeHashCode, androidx.compose.ui.node.s_2.f)
            mapCopyTextLabel(composerImpl, mapTextFieldState, androidx.compose.ui.node.s_2.e)
            val mapcopytextlabel = androidx.compose.ui.node.s_2.i
            // Runs b_2.u when O is set or when the current slot value differs from the P value
            // read above.
            if (composerImpl.O || composerImpl.Q() != addChild) {
                androidx.activity.b_2.u(addChild, composerImpl, addChild, mapcopytextlabel)
            }
            androidx.activity.b_2.v(0, lengthJoinToString, l3_2(composerImpl), composerImpl, 2058660585)
            // Remembered forwarder for ruler value changes, recreated when setZoomSize changes
            composerImpl.b0(1157296644)
            val setterChanged = composerImpl.h(setZoomSize)
            var onValueChange = composerImpl.Q()
            // A slot still holding o_2.a also triggers creation, as does a setZoomSize change
            // reported by h.
            if (setterChanged || onValueChange == androidx.compose.runtime.o_2.a) {
                onValueChange = ZoomSizeForwarder(setZoomSize)
                composerImpl.n0(onValueChange)
            }
            composerImpl.u(false)
            @Suppress("UNCHECKED_CAST")
            ComposeTextUtils.RulerSlider(zoomSize, zoomRange.hybridZoomMin, zoomRange.hybridZoomMax, rulerInterval, rulerHeight, 0, onValueChange as (Float) -> Unit, composerImpl, dirty shr 6 and 0xE000 or (dirty shr 12 and 0x1C00) or (dirty shr 12 and 0xE), 32)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
        // Runs after the if on both paths, pairing with the b0 call made before it.
        composerImpl.u(false)
        // Moves dirty bits 4 to 6 down to 1 to 3 and adds 0x40, so dirty 0x30 gives 0x46.
        AppSettingScreens.ControlIconButton(onZoomOut, loadResourcePainter(R.drawable.ic_zoom_out, composerImpl), composerImpl, dirty shr 3 and 0xE or 0x40)
    }
}
