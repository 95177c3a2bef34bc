/*
 * Builds the content of a warning card as a padded column: an optional icon, a title, a
 * hold-to-confirm button, an optional message and, when showObstacleWarning is set, an obstacle
 * card. The constructor captures every input, so invoke reads only these fields and its own
 * arguments. The dirty mask is shifted and masked into the change values given to the icon, the
 * button and the message. The onConfirm handler is wrapped in a ConfirmAction that is stored
 * through the composer and rebuilt only when onConfirm changes, while showWarningDialog is passed
 * on to ObstacleWarningCard.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.ui.text.style.i_2

class WarningCardContent(
    private val icon: ((p, Int) -> Unit)?,
    private val dirty: Int,
    private val title: String?,
    private val buttonIcon: Int,
    private val onConfirm: () -> Unit,
    private val message: String?,
    private val showObstacleWarning: Boolean,
    private val showWarningDialog: x1<Boolean>,
) : (h0_2, p, Int) -> Unit {
    override fun invoke(
        scope: h0_2,
        composer: p,
        changed: Int,
    ) {
        // With changed = 16, 16 and 0x51 gives 16, so the body is skipped after w.V() whenever
        // w.H() is true; with changed = 17 the mask gives 17 and the whole body runs.
        if ((changed and 0x51) == 16) {
            val w = composer as w_2
            if (w.H()) {
                w.V()
                return
            }
        }
        val modifier = androidx.compose.ui.p.b
        val fill: FillElement = q3_2.c
        val padding = 8f
        // The same 8f padding is reused in the button and message modifiers, so changing it here
        // moves all three.
        val columnModifier = a_2.t(fill, padding)
        val arrangement = m_2.f
        val alignment = androidx.compose.ui.b_2.n
        val w = composer as w_2
        // Column layout node
        w.b0(-483455358)
        val measurePolicy = g0_2.a(arrangement, alignment, w)
        w.b0(-1323940314)
        val keyHash = w.P
        val locals = w.q()
        val factory = androidx.compose.ui.node.s_2.b
        val skippableContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        if (w.a !is androidx.compose.runtime.e_2) {
            o7.b_2.i0()
        }
        w.e0()
        // The w.O flag picks between passing factory to w.p and calling w.q0, and at the check
        // below it also forces the keyHash branch.
        if (w.O) {
            w.p(factory)
        } else {
            w.q0()
        }
        t2.h0_2.u4(w, measurePolicy, androidx.compose.ui.node.s_2.f)
        t2.h0_2.u4(w, locals, androidx.compose.ui.node.s_2.e)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        if (w.O || w.Q() != keyHash) {
            androidx.activity.b_2.u(keyHash, w, keyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, skippableContent, l3_2(w), w, 2058660585)

        // Header
        w.b0(-1718143682)
        // Worked example: dirty = 0x380 gives 14 after shr 6, and 14 and 0xE stays 14. A null icon
        // draws nothing.
        icon?.invoke(w, dirty shr 6 and 0xE)
        w.u(false)
        // A null title is shown as an empty string rather than being skipped.
        el.b(
            title ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            z_2.L(w).h, w, 0, 0, 65534,
        )

        // Confirm button
        val buttonModifier = a_2.x(modifier, 0f, padding, 0f, 0f, 13)
        w.b0(1157296644)
        val confirmChanged = w.h(onConfirm)
        var confirmAction = w.Q()
        // ConfirmAction is rebuilt only when w.h flags onConfirm or the slot still holds o_2.a, so
        // the button gets the same instance across runs.
        if (confirmChanged || confirmAction === o_2.a) {
            confirmAction = ConfirmAction(onConfirm)
            w.n0(confirmAction)
        }
        w.u(false)
        // Button mask: dirty = 0x1C00 gives 0x380 after shr 3 and the 0x380 mask, and or 6 makes
        // 0x386, so the low bits 6 are always set.
        @Suppress("UNCHECKED_CAST")
        HoldToConfirmButton(
            buttonModifier,
            0f,
            buttonIcon,
            null,
            confirmAction as () -> Unit,
            w,
            dirty shr 3 and 0x380 or 6,
            10,
        )

        // Body message
        w.b0(-1718143354)
        // The w.b0 call above and w.u(false) below run whether or not message is null.
        if (message != null) {
            val messageModifier = a_2.t(q3_2.b(q3_2.f(modifier, 1f), 0f, 64f, 1), padding)
            val bodyStyle = z_2.L(w).l
            // Message mask: dirty = 0x70000 gives 14 after shr 15 and the 0xE mask, and or 0x30
            // makes 0x3E.
            el.b(
                message, messageModifier, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false,
                0, 0, null, bodyStyle, w, dirty shr 15 and 0xE or 0x30, 0, 65020,
            )
        }
        w.u(false)

        // Obstacle status indicator
        w.b0(-399611700)
        // When the flag is false no card is drawn, and the closing calls after this block still
        // run.
        if (showObstacleWarning) {
            val warningModifier = a_2.v(q3_2.f(modifier, 1f), 0f, 2f, 1)
            val colors = z_2.x(z_2.G(w).y, w, 0)
            z_2.c(
                warningModifier,
                z_2.J(w).b,
                colors,
                null,
                null,
                kotlin.jvm.internal.k_2.s(w, -1463641514, ObstacleWarningCard(showWarningDialog)),
                w,
                196614,
                24,
            )
        }
        androidx.activity.b_2.z(w, false, false, true, false)
        w.u(false)
    }
}
