/*
 * Emits composed content for a dialog-style form. It sets up three nested containers: an outer
 * column, an inner column, and a row. The outer column receives the title through el.b. The inner
 * column holds a jk.a call that shows valueDelegate.value and writes edits back into that same
 * MutableState through a remembered setter. The row holds two z_2.b calls. The first calls
 * onDismiss. The second reads valueDelegate.value when clicked and passes it to onConfirm only if
 * t2.h0_2.N3 accepts it; otherwise it hands R.string.input_error and context to m1_2.x. The three
 * container setups and the three b_2.z calls must stay matched in number and order.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.text.m1_2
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

import com.reebot.unigcs.R

import kotlin.jvm.internal.Lambda

/**
 * Its Lambda arity of 3 matches the ColumnScope, Composer and Int parameters of invoke. The dirty
 * field supplies flag bits to both el.b calls, and context is used only on the m1_2.x path.
 */
internal class FlyHereDialogContent(
    private val title: String,
    private val dirty: Int,
    private val valueDelegate: MutableState<String>,
    private val placeholder: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
    private val context: Context
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When changed masked with 81 equals 16 and H() returns true, only V() runs and nothing
        // below is emitted. For example, changed 16 qualifies, while changed 17 does not, because
        // 17 and 81 gives 17.
        if (changed and 81 == 16) {
            // The cast throws ClassCastException if the composer is not a w_2; every later
            // composer call goes through the same type.
            val skippingComposer = composer as w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        val modifier = Modifier
        val padding = 20f
        // The 20f value goes into a_2.t for the outer column and is reused as the second float of
        // the row's a_2.x, so changing it affects both.
        val paddedModifier = androidx.compose.foundation.layout.a_2.t(modifier, padding)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val currentComposer = composer as w_2

        // Outer column: title, text field and button row
        currentComposer.b0(-483455358)
        val verticalArrangement = m_2.c
        // The inner column reuses m_2.c and b_2.n, so its policy is built from the same inputs as
        // this one.
        val columnPolicy = g0_2.a(verticalArrangement, horizontalAlignment, currentComposer)
        currentComposer.b0(-1323940314)
        // P is read before the node step, and b_2.u runs only when O is true or Q() later differs
        // from this value.
        val columnKeyHash = currentComposer.P
        val columnLocals = currentComposer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(paddedModifier)
        // hasApplier is computed once from currentComposer.a and reused for all three containers.
        // If it is false, the first check throws and the later checks are never reached.
        val hasApplier = currentComposer.a is Applier<*>
        if (!hasApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        currentComposer.e0()
        // O chooses between p(nodeFactory) and q0(). Every container repeats this branch
        // immediately after e0().
        if (currentComposer.O) {
            currentComposer.p(nodeFactory)
        } else {
            currentComposer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        // Policy and locals are stored through u4 with the s_2.f and s_2.e setters, in that order,
        // before the key-hash step and before b_2.v.
        t2.h0_2.u4(currentComposer, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(currentComposer, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        if (currentComposer.O || currentComposer.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, currentComposer, columnKeyHash, setKeyHash)
        }
        // The title, the inner column and the row are all emitted between this b_2.v and the final
        // b_2.z, which is what keeps them inside the outer column.
        androidx.activity.b_2.v(0, columnContent, l3_2(currentComposer), currentComposer, 2058660585)
        // The flags come from dirty. With dirty 86, 86 and 0xe gives 6, and 6 or 0x30 gives 54.
        el.b(
            title, androidx.compose.foundation.layout.a_2.x(modifier, 0f, 0f, 0f, 10f, 7), 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, z_2.L(currentComposer).i, currentComposer, dirty and 0xe or 0x30, 0, 65532
        )

        // Inner column holding the text field
        currentComposer.b0(-483455358)
        // The inner column repeats the outer setup but uses the plain modifier, with the same
        // nodeFactory and setters.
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
        val verticalPadded = androidx.compose.foundation.layout.a_2.v(modifier, 8f, 0f, 2)
        // The 180f value is shared by the field's q3_2.u and the row's q3_2.u, so changing it here
        // keeps both equal.
        val contentWidth = 180f
        val fieldModifier = androidx.compose.foundation.s_2.e(
            q3_2.u(verticalPadded, contentWidth),
            z_2.G(currentComposer).c,
            z_2.J(currentComposer).d
        )
        // This is a per-composition snapshot passed to jk.a; the confirm click reads
        // valueDelegate.value again rather than using it.
        val currentValue = valueDelegate.value
        val textStyle = z_2.L(currentComposer).o
        val keyboardOptions = x2_2(5, 0, 27)
        val transparent = u_2.k
        // The same u_2.k value fills all five leading arguments of ba_2.b.
        val fieldColors = ba_2.b(transparent, transparent, transparent, transparent, transparent, currentComposer, 2147469263)
        currentComposer.b0(1157296644)
        // A new setter is built and stored with n0 only if h(valueDelegate) is true or Q()
        // returned o_2.a. Otherwise the object from Q() is passed on, still bound to the
        // valueDelegate it captured.
        val valueChanged = currentComposer.h(valueDelegate)
        var rememberedValueChange = currentComposer.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (valueChanged || rememberedValueChange === empty) {
            rememberedValueChange = { text: String -> valueDelegate.value = text }
            currentComposer.n0(rememberedValueChange)
        }
        // Every b0(1157296644) in this method is followed by exactly one u(false) before its
        // result is used.
        currentComposer.u(false)
        @Suppress("UNCHECKED_CAST")
        jk.a(
            currentValue, rememberedValueChange as (String) -> Unit, fieldModifier, false, false, textStyle, null,
            kotlin.jvm.internal.k_2.s(currentComposer, 628944040, { placeholderComposer: Composer, placeholderChanged: Int ->
                if (placeholderChanged and 11 == 2 && (placeholderComposer as w_2).H()) {
                    (placeholderComposer as w_2).V()
                } else {
                    // The flags here are dirty shr 3 and 0xe. With dirty 86, shifting gives 10,
                    // and 10 and 14 gives 10. The enclosing lambda, keyed 628944040, skips this
                    // call when its flags masked with 11 equal 2 and H() is true.
                    el.b(
                        placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        placeholderComposer, dirty shr 3 and 0xe, 0, 131070
                    )
                }
            }), null, null, null, null, null,
            false, null, keyboardOptions, null, true, 0, 0, null, null, fieldColors, currentComposer,
            12582912, 12779520, 0, 4030296
        )
        // This is the first of three b_2.z calls and follows the inner column. The two at the end
        // follow the row and then the outer column, reversing the setup order.
        androidx.activity.b_2.z(currentComposer, false, true, false, false)

        // Button row
        val rowModifier = androidx.compose.foundation.layout.a_2.x(q3_2.u(modifier, contentWidth), 0f, padding, 0f, 0f, 13)
        currentComposer.b0(693286680)
        // The row's policy comes from n3_2.a with m_2.a and b_2.j, under group key 693286680
        // rather than the columns' -483455358.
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
        currentComposer.b0(1157296644)
        // The dismiss wrapper is stored like the setter. It is rebuilt only when h(onDismiss) is
        // true or Q() returned o_2.a.
        val dismissChanged = currentComposer.h(onDismiss)
        var rememberedDismiss = currentComposer.Q()
        if (dismissChanged || rememberedDismiss === empty) {
            rememberedDismiss = { onDismiss() }
            currentComposer.n0(rememberedDismiss)
        }
        currentComposer.u(false)
        @Suppress("UNCHECKED_CAST")
        val dismissAction = rememberedDismiss as () -> Unit
        // The first z_2.b takes the dismiss wrapper and the plain modifier; its content is
        // getLambda_12, and the second uses getLambda_13.
        z_2.b(
            dismissAction, modifier, false, null, null, null, null, null, null,
            `ComposableSingletons$ComponentsKt`.INSTANCE.`getLambda_12$siyipilot_prodUavRelease`(), currentComposer,
            805306416, 508
        )
        // a_2.d gets rowScope.a(modifier, 1f, true) and sits between the two z_2.b calls.
        androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1f, true), currentComposer)
        // Unlike the dismiss wrapper, this click action is created anew on every composition and
        // is not stored through n0.
        z_2.b(
            {
                // The text is read at click time, not taken from currentValue. Text that N3
                // rejects never reaches onConfirm.
                if (t2.h0_2.N3(valueDelegate.value)) {
                    onConfirm(valueDelegate.value)
                } else {
                    m1_2.x(context, R.string.input_error, context, 0)
                }
            }, modifier, false, null, null, null, null, null, null,
            `ComposableSingletons$ComponentsKt`.INSTANCE.`getLambda_13$siyipilot_prodUavRelease`(), currentComposer,
            805306416, 508
        )
        // These calls follow the row and then the outer column. Dropping or reordering one would
        // leave the three setups unmatched.
        androidx.activity.b_2.z(currentComposer, false, true, false, false)
        androidx.activity.b_2.z(currentComposer, false, true, false, false)
    }
}
