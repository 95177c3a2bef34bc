package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.l3_2
import app.ui.screens.setComposerValue
import flightsetting.ui.throwInvalidApplier
import com.reebot.unigcs.R

/**
 * Overlay permission card: a message plus a single confirm button, with no cancel path.
 */
class OverlayPermissionCardContent(
    private val onConfirmation: () -> Unit,
    private val dirty: Int,
) : (androidx.compose.foundation.layout.h0_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        columnScope: androidx.compose.foundation.layout.h0_2,
        composer: androidx.compose.runtime.p,
        fixed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.w_2
        // Same 0x51 skip test as ExitConfirmCardContent: the body is skipped only when bit 4 alone
        // is set among bits 0, 4 and 6 and H() holds.
        if ((fixed and 0x51) == 16 && composerImpl.H()) {
            composerImpl.V()
        } else {
            val modifier = androidx.compose.ui.p.b
            val fillElement: FillElement = q3_2.c
            val columnArrangement = androidx.compose.foundation.layout.m_2.f
            val columnAlignment = androidx.compose.ui.b_2.n

            // 外层列布局
            composerImpl.b0(-483455358)
            val columnPolicy = androidx.compose.foundation.layout.g0_2.a(columnArrangement, columnAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocals: g2_2 = composerImpl.q()
            val nodeConstructor = androidx.compose.ui.node.s_2.b
            val columnContent = androidx.compose.ui.layout.w_2.m(fillElement)
            // Checked once here and re-tested before the button row layout.
            val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            setComposerValue(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.s_2.e
            setComposerValue(composerImpl, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.s_2.i
            // The hash is written only when O holds or the stored value differs. An equal hash is
            // not rewritten.
            if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, columnContent, l3_2(composerImpl), composerImpl, 2058660585)
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.enable_app_overlay_permission, composerImpl), null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composerImpl).g, composerImpl,
                0, 0, 65534
            )

            // 按钮行：确认
            val buttonRowModifier = q3_2.f(modifier, 1.0f)
            val buttonRowArrangement = androidx.compose.foundation.layout.m_2.h
            composerImpl.b0(693286680)
            val buttonRowPolicy = n3_2.a(buttonRowArrangement, androidx.compose.ui.b_2.j, composerImpl)
            composerImpl.b0(-1323940314)
            val buttonRowKeyHash = composerImpl.P
            val buttonRowLocals: g2_2 = composerImpl.q()
            val buttonRowContent = androidx.compose.ui.layout.w_2.m(buttonRowModifier)
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, buttonRowPolicy, setMeasurePolicy)
            setComposerValue(composerImpl, buttonRowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != buttonRowKeyHash) {
                androidx.activity.b_2.u(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, buttonRowContent, l3_2(composerImpl), composerImpl, 2058660585)
            composerImpl.b0(1157296644)
            val confirmChanged = composerImpl.h(onConfirmation)
            var confirmHandler = composerImpl.Q()
            // The handler is rebuilt only when onConfirmation changed or nothing is stored yet.
            // Otherwise the button keeps the same callback object.
            if (confirmChanged || confirmHandler === androidx.compose.runtime.o_2.a) {
                confirmHandler = ConfirmActionCallback(onConfirmation)
                composerImpl.n0(confirmHandler)
            }
            composerImpl.u(false)
            z_2.b(
                confirmHandler as () -> Unit, null, false, null, null, null, null, null, null,
                DialogButtonContents.overlayConfirmButtonContent, composerImpl, 805306368, 510
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            // The two trailing calls pair with the button row and the outer column.
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
    }
}
