/*
 * Composes the body of the channel value input card: a title text, a bordered numeric text field
 * bound to inputText, and a row with a cancel and a confirm button. Edits to the field go through
 * InputTextDigitsHandler, cancel goes through HideChannelValueDialogAction on
 * showChannelValueInputDialog, and confirm builds a ConfirmChannelValueAction from the bounds,
 * callback, context and both states. The same two MutableState objects are therefore shared by the
 * field, both buttons and whoever owns the dialog, and a change made by these actions shows up
 * here on the next composition.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.text.x2_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.el
import androidx.compose.material3.jk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l3_2
import com.reebot.unigcs.R
import g9.NoArgAction
import g9.ThreeArgCallback
import g9.ValueCallback
import kotlin.jvm.internal.Lambda
import flightsetting.ui.ComposeChecks
import app.ui.screens.UiHelpers

class InputCardContent(
    private val inputText: MutableState<String>,
    private val minInput: Int,
    private val maxInput: Int,
    private val showChannelValueInputDialog: MutableState<Boolean>,
    private val onClick: ValueCallback,
    private val context: Context
) : Lambda<Any?>(3), ThreeArgCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(cardScope: ColumnScope, p2: Composer, changed: Int) {
        // The whole body is bypassed only when changed masked with 0x51 equals 16 and the H()
        // check on the composer returns true; in every other case the card is composed in full.
        if ((changed and 0x51) == 16) {
            val skipComposer = p2 as androidx.compose.runtime.w_2
            if (skipComposer.H()) {
                skipComposer.V()
                return
            }
        }
        val modifier = androidx.compose.ui.p.b
        // 20f pads the whole column and is reused as the offset in the button row's modifier.
        val padding = 20f
        val paddedModifier = androidx.compose.foundation.layout.a_2.t(modifier, padding)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        // The fields are read into locals once, and these locals are what the actions and the hint
        // built below capture.
        val inputTextState = inputText
        val minValue = minInput
        val maxValue = maxInput
        val dialogState = showChannelValueInputDialog
        val onClickCallback = onClick
        val ctx = context
        val composer = p2 as androidx.compose.runtime.w_2

        // 垂直排列输入框和提示文案
        composer.b0(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(
            androidx.compose.foundation.layout.m_2.c,
            horizontalAlignment,
            composer
        )
        composer.b0(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val modifierContent = androidx.compose.ui.layout.w_2.m(paddedModifier)
        // validApplier is computed once here and checked again for the row; if the applier is not
        // an e_2, invalidApplier runs and a NullPointerException is thrown, so nothing after this
        // point is composed.
        val validApplier = composer.a is androidx.compose.runtime.e_2
        if (!validApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        UiHelpers.setNodeValue(composer, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        UiHelpers.setNodeValue(composer, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash setter is called only when O is set or the value read back differs from
        // compositeKeyHash; the row repeats the same step with rowKeyHash.
        if (composer.O || composer.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, modifierContent, l3_2(composer), composer, 2058660585)

        // 输入提示文案
        val spacing = 10f
        val titleModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f, spacing, 7)
        el.b(
            androidx.work.impl.model.f_2.v0(R.string.rcu_input_flight_mode_title, composer),
            titleModifier,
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
            androidx.compose.material3.z_2.L(composer).i,
            composer,
            48,
            0,
            65532
        )

        // 带边框的数字输入框
        val fieldPadding = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, spacing, 1)
        // 300f sets the width of both the text field and the button row, so the two line up.
        val width = 300f
        val fieldModifier = androidx.compose.foundation.s_2.e(
            q3_2.u(fieldPadding, width),
            androidx.compose.material3.z_2.G(composer).c,
            androidx.compose.material3.z_2.J(composer).d
        )
        val text = inputTextState.value
        val keyboardOptions = x2_2.a(x2_2.e, 0, 27)
        val colorDefaults = ba_2.a
        val transparent = androidx.compose.ui.graphics.u_2.k
        // All five colors passed here are the same transparent value.
        val fieldColors = ba_2.b(transparent, transparent, transparent, transparent, transparent, composer, 2147469263)
        composer.b0(1157296644)
        // A new InputTextDigitsHandler is built only when the h() check on inputTextState is true
        // or the value read back is identical to empty; it is then handed to n0, and otherwise the
        // earlier instance is reused, so the field keeps the same callback across recompositions.
        val inputChanged = composer.h(inputTextState)
        var valueChange = composer.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (inputChanged || valueChange === empty) {
            valueChange = InputTextDigitsHandler(inputTextState)
            composer.n0(valueChange)
        }
        composer.u(false)
        // The field shows inputTextState.value, reports edits to the handler above, and takes
        // InputRangeHintText(minValue, maxValue) wrapped by k_2.s as composable content.
        jk.a(
            text,
            valueChange as ValueCallback,
            fieldModifier,
            false,
            false,
            null,
            null,
            kotlin.jvm.internal.k_2.s(composer, 1517543158, InputRangeHintText(minValue, maxValue)),
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            keyboardOptions,
            null,
            false,
            0,
            0,
            null,
            null,
            fieldColors,
            composer,
            12582912,
            0,
            0,
            4161400
        )

        // 水平排列按钮
        val rowModifier = androidx.compose.foundation.layout.a_2.x(q3_2.u(modifier, width), 0.0f, padding, 0.0f, 0.0f, 13)
        composer.b0(693286680)
        val rowMeasurePolicy = n3_2.a(
            androidx.compose.foundation.layout.m_2.a,
            androidx.compose.ui.b_2.j,
            composer
        )
        composer.b0(-1323940314)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.q()
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        if (!validApplier) {
            ComposeChecks.invalidApplier()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        UiHelpers.setNodeValue(composer, rowMeasurePolicy, setMeasurePolicy)
        UiHelpers.setNodeValue(composer, rowLocalMap, setLocalMap)
        if (composer.O || composer.Q() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, l3_2(composer), composer, 2058660585)
        val rowScope = p3_2.a
        // Both buttons are 100f wide inside the 300f row, so the filler between them, per the
        // comment below, is left with 100f (300 - 100 - 100).
        val buttonWidth = 100f

        // 取消按钮
        val cancelModifier = q3_2.w(modifier, buttonWidth, 0.0f, 2)
        composer.b0(1157296644)
        // The cancel action follows the same reuse rule as the field handler, keyed on
        // dialogState.
        val dialogChanged = composer.h(dialogState)
        var dismiss = composer.Q()
        if (dialogChanged || dismiss === empty) {
            dismiss = HideChannelValueDialogAction(dialogState)
            composer.n0(dismiss)
        }
        composer.u(false)
        androidx.compose.material3.z_2.b(
            dismiss as NoArgAction,
            cancelModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            ChannelInputButtonContents.cancelContent,
            composer,
            805306416,
            508
        )

        // 透明地填充中间空间
        androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1.0f, true), composer)

        // 确定按钮
        val confirmModifier = q3_2.w(modifier, buttonWidth, 0.0f, 2)
        androidx.compose.material3.z_2.b(
            ConfirmChannelValueAction(minValue, maxValue, onClickCallback, ctx, inputTextState, dialogState),
            confirmModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            ChannelInputButtonContents.confirmContent,
            composer,
            805306416,
            508
        )
        androidx.activity.b_2.z(composer, false, true, false, false)
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
