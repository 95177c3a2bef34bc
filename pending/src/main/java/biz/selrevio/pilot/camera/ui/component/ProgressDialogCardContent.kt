/*
 * Emits the body of a progress dialog card whenever the hosting card invokes it with a card scope,
 * a composer and a change mask. All content comes from the constructor fields, which are read
 * again on each invoke. Control runs from top to bottom: the title, then one of two progress
 * branches picked by the Boolean that onProgressDialogDismiss returns, then the message if it is
 * non-null, then a cancel button if onCancel is non-null. The only state kept between invokes is
 * the click handler, which is held in the composer slot and rebuilt as a ProgressCancelInvoker
 * when onCancel differs.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.ue
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.ui.common.component.ComponentDefaults
import app.ui.screens.SettingsComposablesKt

/** Card body of the progress dialog: title, spinner or progress bar, optional message and cancel button. */
class ProgressDialogCardContent(
    private val title: String,
    private val dirty: Int,
    private val onProgressDialogDismiss: () -> Boolean,
    private val message: String?,
    private val onCancel: (() -> Unit)?,
    private val progress: Int,
) : (h0_2, p, Int) -> Unit {
    override fun invoke(
        cardScope: h0_2,
        composer: p,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        val modifier = androidx.compose.ui.p.b
        val defaultSpacing = ComponentDefaults.instance
        val columnModifier = androidx.compose.foundation.layout.a_2.t(modifier, ComponentDefaults.defaultSpacing)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as w_2
        composerImpl.b0(-483455358)
        val measurePolicy =
            androidx.compose.foundation.layout.g0_2.a(
                androidx.compose.foundation.layout.m_2.c,
                horizontalAlignment,
                composerImpl,
            )
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // validApplier is computed once here and reused by the box branch below, so both nodes
        // make the same o7.b_2.i0() call when composerImpl.a is not an e_2.
        val validApplier = composerImpl.a is androidx.compose.runtime.e_2
        if (!validApplier) {
            o7.b_2.i0()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        SettingsComposablesKt.updateNodeProperty(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        SettingsComposablesKt.updateNodeProperty(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The hash read from P before the node was set up is written only when O is true or Q()
        // returns a different value, so an unchanged hash skips the b_2.u call.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, l3_2(composerImpl), composerImpl, 2058660585)
        // The title mask keeps bits 1 to 3 of dirty and adds 0x1b0; for dirty 0x5 that gives 0x4
        // or 0x1b0, which is 0x1b4.
        defaultSpacing.DialogTitle(title, q3_2.f(modifier, 1.0f), composerImpl, (dirty and 0xe) or 0x1b0, 0)
        // onProgressDialogDismiss is called on every invoke, and its result alone picks the
        // branch. The true branch never reads progress, and each branch opens with its own b0 key
        // and ends with u(false).
        if (onProgressDialogDismiss()) {
            composerImpl.b0(-106535818)
            ue.b(q3_2.p(modifier, 50f), 0L, 0.0f, 0L, 0, composerImpl, 6, 30)
            composerImpl.u(false)
        } else {
            composerImpl.b0(-106535714)
            val center = androidx.compose.ui.b_2.e
            composerImpl.b0(733328855)
            val boxMeasurePolicy = androidx.compose.foundation.layout.u_2.c(center, false, composerImpl)
            composerImpl.b0(-1323940314)
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.q()
            val boxContent = androidx.compose.ui.layout.w_2.m(modifier)
            if (!validApplier) {
                o7.b_2.i0()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            SettingsComposablesKt.updateNodeProperty(composerImpl, boxMeasurePolicy, setMeasurePolicy)
            SettingsComposablesKt.updateNodeProperty(composerImpl, boxLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != boxKeyHash) {
                androidx.activity.b_2.u(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, boxContent, l3_2(composerImpl), composerImpl, 2058660585)
            // Float division turns the Int percent into a fraction, so progress 45 gives 0.45f
            // where integer division by 100 would give 0. Nothing clamps the value here, so 150
            // passes 1.5f.
            org.slf4j.helpers.g_2.H(
                q3_2.u(q3_2.h(modifier, 20f), 200f), 0.0f, 0L, 0L, progress / 100.0f, false, composerImpl, 6, 46,
            )
            val labelModifier = q3_2.w(modifier, 30f, 0.0f, 2)
            // The raw value gets a percent sign, so 45 becomes "45%" and a negative progress is
            // shown as it is.
            val label = "$progress%"
            val labelStyle = androidx.compose.material3.z_2.L(composerImpl).o
            el.b(
                label, labelModifier, androidx.compose.ui.graphics.u_2.b, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 432, 0,
                65016,
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            composerImpl.u(false)
        }
        // This b0 call and the u(false) below run whether or not message is null; only the
        // DialogMessage call is skipped.
        composerImpl.b0(-106534963)
        if (message != null) {
            // The message mask moves bits 7 to 9 of dirty down to bits 1 to 3 before adding 0x1b0;
            // dirty 0x80 shifts to 0x2, giving 0x1b2.
            defaultSpacing.DialogMessage(
                message,
                androidx.compose.foundation.layout.a_2.t(modifier, 8f),
                composerImpl,
                ((dirty shr 6) and 0xe) or 0x1b0,
                0,
            )
        }
        composerImpl.u(false)
        composerImpl.b0(174861068)
        // A null onCancel leaves the button out entirely.
        if (onCancel != null) {
            val buttonModifier = ComponentDefaults.defaultWidthModifier()
            // Remembered click handler, recreated only when the callback changes.
            composerImpl.b0(1157296644)
            val callbackChanged = composerImpl.h(onCancel)
            var onClick = composerImpl.Q()
            // The o_2.a test also creates a handler when the value Q() returns is that marker. In
            // every other case the stored ProgressCancelInvoker is reused, so a stable onCancel
            // keeps the same handler object.
            if (callbackChanged || onClick === androidx.compose.runtime.o_2.a) {
                onClick = ProgressCancelInvoker(onCancel)
                composerImpl.n0(onClick)
            }
            composerImpl.u(false)
            // The cast is unchecked because Q() hands back an untyped stored value, and the only
            // value n0 stores in this bracket is a ProgressCancelInvoker.
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material3.z_2.b(
                onClick as () -> Unit, buttonModifier, false, null, null, null, null, null, null,
                ProgressCancelButtonContent.content, composerImpl, 805306368, 508,
            )
        }
        androidx.activity.b_2.z(composerImpl, false, false, true, false)
        composerImpl.u(false)
    }
}
