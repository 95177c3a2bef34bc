/*
 * Renders a small form with a title line, one editable text field and a row holding 取消 and 确定
 * buttons, all emitted in order onto the composer passed to SingleFieldDialogContent.invoke. The
 * text field reads from and writes into the shared inputValue holder, and the confirm button later
 * hands that holder's current value to onConfirm, while cancel only calls onDismiss. Each nested
 * block (outer Column, input Column, button Row) is opened and later closed on the same composer,
 * so the open and close calls must stay balanced and in order.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.text.x2_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.el
import androidx.compose.material3.jk
import androidx.compose.material3.z_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.ui.s_2
import androidx.compose.ui.graphics.u_2
import kotlin.jvm.internal.Lambda

// ========== 通用 Composable 组件 ==========

// 取消按钮的内容
private val cancelButtonContent: (p3_2, p, Int) -> Unit = content@{ _, composer, changed ->
    if ((changed and 0x51) == 16) {
        // The early return runs only when the 0x51 bits of changed equal exactly 16 and H() is
        // true; for example changed = 0x10 passes the mask test, while 0x11 gives 17 and always
        // falls through to draw the text.
        val composerImpl = composer as w_2
        if (composerImpl.H()) {
            composerImpl.V()
            return@content
        }
    }
    // The label is the literal "取消" styled from z_2.L(composer).k, and it is passed to z_2.b as
    // the cancel button's content.
    el.b(
        "取消",
        androidx.compose.ui.p.b,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        z_2.L(composer).k,
        composer,
        54,
        0,
        65532
    )
}

// 确定按钮的内容
private val confirmButtonContent: (p3_2, p, Int) -> Unit = content@{ _, composer, changed ->
    if ((changed and 0x51) == 16) {
        val composerImpl = composer as w_2
        if (composerImpl.H()) {
            composerImpl.V()
            return@content
        }
    }
    // This has the same shape as the cancel content, and only the literal "确定" differs.
    el.b(
        "确定",
        androidx.compose.ui.p.b,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        z_2.L(composer).k,
        composer,
        54,
        0,
        65532
    )
}

// 单输入框对话框中 Card 的内容：标题、输入框、取消/确定按钮
private class SingleFieldDialogContent(
    private val modifier: s_2,
    private val title: String,
    private val dirty: Int,
    private val inputValue: x1<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
) : Lambda<Unit>(3), (h0_2, p, Int) -> Unit {

    /**
     * Runs as the body that receives an h0_2 scope, builds three nested blocks from the captured
     * constructor values, and reads nothing from the scope itself.
     */
    override fun invoke(card: h0_2, composer: p, changed: Int) {
        if ((changed and 0x51) == 16) {
            val skipComposer = composer as w_2
            if (skipComposer.H()) {
                skipComposer.V()
                return
            }
        }
        // The caller's modifier first gets 260f and 180f through q3_2.r, then 8f and 8f through
        // a_2.u, and only the outer Column uses the result.
        val sizedModifier = q3_2.r(modifier, 260f, 180f)
        val modifier2 = androidx.compose.foundation.layout.a_2.u(sizedModifier, 8f, 8f)
        val centerHorizontally = androidx.compose.ui.b_2.n
        val title = this.title
        val dirty = this.dirty
        val inputValue = this.inputValue
        val onDismiss = this.onDismiss
        val onConfirm = this.onConfirm
        // This is an unchecked cast, so a composer that is not a w_2 fails here with
        // ClassCastException before anything is emitted.
        val composerImpl = composer as w_2

        // 外层 Column
        composerImpl.b0(-483455358)
        // The same arrangement and horizontal alignment are reused for both Columns, so changing
        // them here affects the title block and the input block alike.
        val verticalArrangement = m_2.c
        val columnPolicy = g0_2.a(verticalArrangement, centerHorizontally, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val composedModifier = androidx.compose.ui.layout.w_2.m(modifier2)
        // The check is computed once and reused before each of the three blocks; the result cannot
        // change between them because composerImpl.a is not reassigned in this method.
        val validApplier = composerImpl.a is e_2
        if (!validApplier) {
            // If the applier is not an e_2, the call ends with a NullPointerException after
            // o7.b_2.i0() runs, and no node below is emitted.
            o7.b_2.i0()
            throw NullPointerException()
        }
        composerImpl.e0()
        // Flag O picks between p(nodeFactory) and q0(), and the same flag is read again just below
        // to force the key-hash write.
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        t2.h0_2.u4(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The hash captured from P is written only when O is set or when Q() returns a different
        // value, so an unchanged hash skips the call.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, composedModifier, l3_2(composerImpl), composerImpl, 2058660585)
        val defaultModifier = androidx.compose.ui.p.b
        // The title's flag argument takes dirty bits 4–6 into bits 1–3 and always sets 0x30; for
        // example dirty = 18 gives 18 shr 3 = 2, 2 and 0xe = 2, and 2 or 0x30 = 50.
        el.b(
            title,
            androidx.compose.foundation.layout.a_2.x(defaultModifier, 0f, 0f, 0f, 10f, 7),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            z_2.L(composerImpl).i,
            composerImpl,
            dirty shr 3 and 0xe or 0x30,
            0,
            65532
        )

        // 输入框所在的 Column
        composerImpl.b0(-483455358)
        val columnPolicy2 = g0_2.a(verticalArrangement, centerHorizontally, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash2 = composerImpl.P
        val localMap2 = composerImpl.q()
        val composedModifier2 = androidx.compose.ui.layout.w_2.m(defaultModifier)
        if (!validApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        t2.h0_2.u4(composerImpl, columnPolicy2, setMeasurePolicy)
        t2.h0_2.u4(composerImpl, localMap2, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash2) {
            androidx.activity.b_2.u(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, composedModifier2, l3_2(composerImpl), composerImpl, 2058660585)
        val textField = androidx.compose.foundation.s_2.e(
            androidx.compose.foundation.layout.a_2.v(q3_2.f(defaultModifier, 1f), 8f, 0f, 2),
            z_2.G(composerImpl).c,
            z_2.J(composerImpl).d
        )
        // The text comes from the holder on every composition, so whatever the change lambda
        // stored appears on the next pass.
        val inputText = inputValue.value
        val paragraphStyle = z_2.L(composerImpl).o
        val singleLineTextFieldOptions = x2_2(5, 0, 27)
        val dimColor = u_2.k
        // One colour, u_2.k, fills all five colour slots.
        val colors = ba_2.b(dimColor, dimColor, dimColor, dimColor, dimColor, composerImpl, 2147469263)
        val emptyValue = androidx.compose.runtime.o_2.a
        composerImpl.b0(1157296644)
        // The value obtained from Q() is reused unless h(inputValue) returns true or Q() yields
        // o_2.a, and only in those cases is a new lambda built and passed to n0.
        val inputChanged = composerImpl.h(inputValue)
        var onValueChange: Any? = composerImpl.Q()
        if (inputChanged || onValueChange == emptyValue) {
            // Typed text goes straight into inputValue, which is the same holder the confirm
            // lambda reads later.
            onValueChange = { value: String -> inputValue.value = value }
            composerImpl.n0(onValueChange)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        jk.a(
            inputText,
            onValueChange as (String) -> Unit,
            textField,
            false,
            false,
            paragraphStyle,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            singleLineTextFieldOptions,
            null,
            true,
            0,
            0,
            null,
            null,
            colors,
            composerImpl,
            0,
            12779520,
            0,
            4030424
        )
        // This matches the input Column opened above; the two identical calls at the end match the
        // button Row and then the outer Column, so dropping or reordering any of them breaks the
        // nesting.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)

        // 按钮行
        val rowModifier = androidx.compose.foundation.layout.a_2.v(q3_2.c, 8f, 0f, 2)
        val centerVertically = androidx.compose.ui.b_2.l
        composerImpl.b0(693286680)
        val rowPolicy = n3_2.a(m_2.a, centerVertically, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash3 = composerImpl.P
        val localMap3 = composerImpl.q()
        val composedModifier3 = androidx.compose.ui.layout.w_2.m(rowModifier)
        if (!validApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        t2.h0_2.u4(composerImpl, rowPolicy, setMeasurePolicy)
        t2.h0_2.u4(composerImpl, localMap3, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash3) {
            androidx.activity.b_2.u(compositeKeyHash3, composerImpl, compositeKeyHash3, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, composedModifier3, l3_2(composerImpl), composerImpl, 2058660585)
        val rowScope = p3_2.a
        composerImpl.b0(1157296644)
        val dismissChanged = composerImpl.h(onDismiss)
        var onDismissClick: Any? = composerImpl.Q()
        if (dismissChanged || onDismissClick == emptyValue) {
            onDismissClick = { onDismiss() }
            composerImpl.n0(onDismissClick)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        z_2.b(
            onDismissClick as () -> Unit,
            defaultModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            cancelButtonContent,
            composerImpl,
            805306416,
            508
        )
        // It is emitted between the two z_2.b calls, so it sits between the cancel and confirm
        // buttons, and it receives rowScope.a applied to defaultModifier with 1f and true.
        androidx.compose.foundation.layout.a_2.d(rowScope.a(defaultModifier, 1f, true), composerImpl)
        composerImpl.b0(511388516)
        // Kotlin's Boolean `or` evaluates both operands, so h is called for onConfirm and for
        // inputValue on every composition, and a change in either one rebuilds the click lambda.
        val confirmChanged = composerImpl.h(onConfirm) or composerImpl.h(inputValue)
        var onConfirmClick: Any? = composerImpl.Q()
        if (confirmChanged || onConfirmClick == emptyValue) {
            // The value is read when the button is clicked rather than when the block is composed,
            // so the latest edit is what reaches onConfirm.
            onConfirmClick = { onConfirm(inputValue.value) }
            composerImpl.n0(onConfirmClick)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        z_2.b(
            onConfirmClick as () -> Unit,
            defaultModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            confirmButtonContent,
            composerImpl,
            805306416,
            508
        )
        // This call matches the button Row, and the next call matches the outer Column.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}

// StepAdjuster 的默认回调，不做任何处理
private object StepAdjusterCallback : (Boolean) -> Unit {
    /**
     * Being an object, this callback is a single shared instance, so every use of it refers to the
     * same callback.
     */
    override fun invoke(value: Boolean) {}
}
