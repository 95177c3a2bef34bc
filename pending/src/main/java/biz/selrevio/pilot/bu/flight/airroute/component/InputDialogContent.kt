/*
 * Emits the same outer column, inner column and row layout as FlyHereDialogContent, but passes
 * named callback classes instead of inline lambdas. The jk.a call shows textDelegate.value and
 * writes edits through a remembered InputDialogTextChange, while message reaches el.b through
 * InputDialogMessage. The first z_2.b calls onDismiss through a remembered InputDialogDismiss. The
 * second uses InputDialogConfirm, which passes the text to onConfirm only when isNumeric() accepts
 * it and otherwise hands R.string.input_error to m1_2.x. Field and row use 300f, and each z_2.b
 * gets 100f through q3_2.w.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.text.x2_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.el
import androidx.compose.material3.jk
import androidx.compose.material3.z_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.u_2

import kotlin.jvm.internal.Lambda

/**
 * Input dialog content
 */
internal class InputDialogContent(
    private val title: String,
    private val dirty: Int,
    private val textDelegate: MutableState<String>,
    private val message: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
    private val context: Context
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing below runs when changed and 81 equals 16 and H() returns true. For example,
        // changed 48 qualifies, because 48 and 81 gives 16.
        if (changed and 81 == 16) {
            val skippingComposer = composer as w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        val modifier = Modifier
        val padding = 20f
        val paddedModifier = androidx.compose.foundation.layout.a_2.t(modifier, padding)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        // The cast throws ClassCastException if the composer is not a w_2.
        val currentComposer = composer as w_2

        currentComposer.b0(-483455358)
        val verticalArrangement = m_2.c
        val columnPolicy = g0_2.a(verticalArrangement, horizontalAlignment, currentComposer)
        currentComposer.b0(-1323940314)
        // P is captured before the node step and compared with Q() afterwards; b_2.u runs on a
        // mismatch or when O is true.
        val columnKeyHash = currentComposer.P
        val columnLocals = currentComposer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(paddedModifier)
        // hasApplier is computed once and reused by all three container checks, so only the first
        // check can throw.
        val hasApplier = currentComposer.a is Applier<*>
        if (!hasApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        currentComposer.e0()
        // O selects p(nodeFactory) or q0(), always immediately after e0().
        if (currentComposer.O) {
            currentComposer.p(nodeFactory)
        } else {
            currentComposer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        t2.h0_2.u4(currentComposer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(currentComposer, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        if (currentComposer.O || currentComposer.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, currentComposer, columnKeyHash, setKeyHash)
        }
        // The title, inner column and row all come after this b_2.v and before the last b_2.z.
        androidx.activity.b_2.v(0, columnContent, l3_2(currentComposer), currentComposer, 2058660585)
        // Title
        el.b(
            title, androidx.compose.foundation.layout.a_2.x(modifier, 0f, 0f, 0f, 10f, 7), 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, z_2.L(currentComposer).i, currentComposer, dirty and 0xe or 0x30, 0, 65532
        )

        // The inner column reuses the outer arrangement, alignment, nodeFactory and setters, with
        // the plain modifier.
        currentComposer.b0(-483455358)
        val fieldColumnPolicy = g0_2.a(verticalArrangement, horizontalAlignment, currentComposer)
        currentComposer.b0(-1323940314)
        val fieldColumnKeyHash = currentComposer.P
        val fieldColumnLocals = currentComposer.q()
        val fieldColumnContent = androidx.compose.ui.layout.w_2.m(modifier)
        if (!hasApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        currentComposer.e0()
        if (currentComposer.O) {
            currentComposer.p(nodeFactory)
        } else {
            currentComposer.q0()
        }
        t2.h0_2.u4(currentComposer, fieldColumnPolicy, setMeasurePolicy)
        t2.h0_2.u4(currentComposer, fieldColumnLocals, setLocals)
        if (currentComposer.O || currentComposer.Q() != fieldColumnKeyHash) {
            androidx.activity.b_2.u(fieldColumnKeyHash, currentComposer, fieldColumnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, fieldColumnContent, l3_2(currentComposer), currentComposer, 2058660585)
        // Input
        val verticalPadded = androidx.compose.foundation.layout.a_2.v(modifier, 8f, 0f, 2)
        // The 300f value is shared by the field's q3_2.u and the row's q3_2.u, so they stay equal.
        val inputWidth = 300f
        val fieldModifier = androidx.compose.foundation.s_2.e(
            q3_2.u(verticalPadded, inputWidth),
            z_2.G(currentComposer).c,
            z_2.J(currentComposer).d
        )
        // This snapshot feeds jk.a only. InputDialogConfirm holds textDelegate itself and reads
        // its value at click time.
        val currentText = textDelegate.value
        val textStyle = z_2.L(currentComposer).o
        val keyboardOptions = x2_2(5, 0, 27)
        val transparent = u_2.k
        // All five leading arguments of ba_2.b receive the same u_2.k value.
        val fieldColors = ba_2.b(transparent, transparent, transparent, transparent, transparent, currentComposer, 2147469263)
        currentComposer.b0(1157296644)
        // A new InputDialogTextChange is built and stored via n0 only if h(textDelegate) is true
        // or Q() returned o_2.a; otherwise the stored object is reused.
        val textChanged = currentComposer.h(textDelegate)
        var rememberedTextChange = currentComposer.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (textChanged || rememberedTextChange === empty) {
            rememberedTextChange = InputDialogTextChange(textDelegate)
            currentComposer.n0(rememberedTextChange)
        }
        // Each b0(1157296644) is followed by one u(false) before the stored object is used.
        currentComposer.u(false)
        // InputDialogMessage receives message and dirty, and k_2.s wraps it with key 2140207743.
        // With dirty 86, its flags are 86 shr 3 and 0xe, giving 10.
        @Suppress("UNCHECKED_CAST")
        jk.a(
            currentText, rememberedTextChange as (String) -> Unit, fieldModifier, false, false, textStyle, null,
            kotlin.jvm.internal.k_2.s(currentComposer, 2140207743, InputDialogMessage(message, dirty)),
            null, null, null, null, null,
            false, null, keyboardOptions, null, true, 0, 0, null, null, fieldColors, currentComposer,
            12582912, 12779520, 0, 4030296
        )
        // The first b_2.z follows the inner column; the last two follow the row and then the outer
        // column.
        androidx.activity.b_2.z(currentComposer, false, true, false, false)

        // The row shares the field's 300f and takes 20f as its second a_2.x float.
        val rowModifier = androidx.compose.foundation.layout.a_2.x(q3_2.u(modifier, inputWidth), 0f, padding, 0f, 0f, 13)
        currentComposer.b0(693286680)
        // The row policy comes from n3_2.a with m_2.a and b_2.j under key 693286680.
        val rowPolicy = n3_2.a(m_2.a, androidx.compose.ui.b_2.j, currentComposer)
        currentComposer.b0(-1323940314)
        val rowKeyHash = currentComposer.P
        val rowLocals = currentComposer.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        if (!hasApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        currentComposer.e0()
        if (currentComposer.O) {
            currentComposer.p(nodeFactory)
        } else {
            currentComposer.q0()
        }
        t2.h0_2.u4(currentComposer, rowPolicy, setMeasurePolicy)
        t2.h0_2.u4(currentComposer, rowLocals, setLocals)
        if (currentComposer.O || currentComposer.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, currentComposer, rowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, l3_2(currentComposer), currentComposer, 2058660585)
        val rowScope = p3_2.a
        val buttonWidth = 100f
        // Cancel and confirm each get a separate q3_2.w(modifier, 100f, 0f, 2) result.
        val cancelModifier = q3_2.w(modifier, buttonWidth, 0f, 2)
        currentComposer.b0(1157296644)
        // An InputDialogDismiss is rebuilt only when h(onDismiss) is true or Q() returned o_2.a.
        val dismissChanged = currentComposer.h(onDismiss)
        var rememberedDismiss = currentComposer.Q()
        if (dismissChanged || rememberedDismiss === empty) {
            rememberedDismiss = InputDialogDismiss(onDismiss)
            currentComposer.n0(rememberedDismiss)
        }
        currentComposer.u(false)
        @Suppress("UNCHECKED_CAST")
        val dismissAction = rememberedDismiss as () -> Unit
        // Cancel button
        z_2.b(
            dismissAction, cancelModifier, false, null, null, null, null, null, null,
            `ComposableSingletons$ComponentsKt`.INSTANCE.`getLambda_6$siyipilot_prodUavRelease`(), currentComposer,
            805306416, 508
        )
        // a_2.d, given rowScope.a(modifier, 1f, true), sits between the two z_2.b calls.
        androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1f, true), currentComposer)
        val confirmModifier = q3_2.w(modifier, buttonWidth, 0f, 2)
        // A fresh InputDialogConfirm is created on every composition. It holds textDelegate, not a
        // copied string.
        z_2.b(
            InputDialogConfirm(onConfirm, context, textDelegate), confirmModifier, false, null, null, null, null, null, null,
            `ComposableSingletons$ComponentsKt`.INSTANCE.`getLambda_7$siyipilot_prodUavRelease`(), currentComposer,
            805306416, 508
        )
        // These follow the row and then the outer column, matching the setups in reverse order.
        androidx.activity.b_2.z(currentComposer, false, true, false, false)
        androidx.activity.b_2.z(currentComposer, false, true, false, false)
    }
}
