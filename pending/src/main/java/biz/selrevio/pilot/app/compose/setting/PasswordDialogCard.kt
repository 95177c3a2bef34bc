/*
 * Builds the password dialog body as three layout blocks in order: a title row, a column holding
 * the text field, and a row holding the dismiss and confirm buttons. Each block opens two
 * replaceable groups and creates or reuses a layout node. It then writes its measure policy,
 * composition locals and key hash, emits its content, and ends with the same b_2.z call. The field
 * shows the current value of textDelegate and gives edits to a remembered ClickForwarderText built
 * on that state. Confirm gives the current text to onConfirm through a remembered
 * ConfirmClickAction.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.h0_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.el
import androidx.compose.material3.jk
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.reebot.unigcs.R

class PasswordDialogCard(
    private val textDelegate: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onConfirm: (String) -> Unit,
) : Function3<h0_2, Composer, Int, Unit> {
    override fun invoke(
        scope: h0_2,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the masked changed bits equal 16 and the composer is
        // skipping. In that case none of the three blocks is emitted again.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val modifier = Modifier
        // outerPadding is used twice: it is the same 20f applied, with the 1.0f factor, to both
        // the title row modifier and the button row modifier.
        val outerPadding = 20f
        val titleRowModifier = androidx.compose.foundation.layout.q3_2.f(
            androidx.compose.foundation.layout.a_2.t(modifier, outerPadding),
            1.0f,
        )
        val verticalAlignment = androidx.compose.ui.b_2.k
        val arrangement = androidx.compose.foundation.layout.m_2.e

        // Title row
        composer.startReplaceableGroup(693286680)
        // The title block opens the first of three identical node sequences. Keep the open calls,
        // the node creation, the three setter writes and the closing b_2.z call in the same order
        // in all three blocks when editing any one of them.
        val titleMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(arrangement, verticalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val titleKeyHash = composer.compoundKeyHash
        val titleLocalMap = composer.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val titleContent = androidx.compose.ui.layout.w_2.m(titleRowModifier)
        // validApplier, nodeFactory and the three setter values defined in this block are reused
        // by the column and button blocks, so this block has to stay first.
        val validApplier = composer.applier is Applier<*>
        if (!validApplier) {
            o7.b_2.i0()
        }
        composer.startReusableNode()
        // On first insertion a new node is created from nodeFactory. On later recompositions
        // useNode reuses the node already in the slot table, so its children keep their state.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        t2.h0_2.u4(composer, titleMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(composer, titleLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash is written only when inserting, or when the remembered hash differs from
        // compoundKeyHash. This skips a redundant write on ordinary recompositions.
        if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
            androidx.activity.b_2.u(titleKeyHash, composer, titleKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, titleContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val smallPadding = 16f
        val titleModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0f, smallPadding, 0f, 0f, 13)
        // The R.string.input_password resource goes through f_2.v0 with the composer, and is
        // placed with a top offset of 16f and the style taken from z_2.L(composer).i.
        el.b(
            androidx.work.impl.model.f_2.v0(R.string.input_password, composer), titleModifier, 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composer).i, composer,
            48, 0, 65532,
        )
        androidx.activity.b_2.z(composer, false, true, false, false)

        // Password field
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val text = textDelegate
        composer.startReplaceableGroup(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(arrangement, horizontalAlignment, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnContent = androidx.compose.ui.layout.w_2.m(modifier)
        // This reuses the applier check and node setters from the title block instead of
        // recomputing them for the column.
        if (!validApplier) {
            o7.b_2.i0()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        t2.h0_2.u4(composer, columnMeasurePolicy, setMeasurePolicy)
        t2.h0_2.u4(composer, columnLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // The field modifier is built inside out: a 14f offset, then the 300f value, then s_2.e
        // with a colour-scheme value and a shape-scheme value taken from the composer.
        val fieldModifier = androidx.compose.foundation.s_2.e(
            androidx.compose.foundation.layout.q3_2.u(
                androidx.compose.foundation.layout.a_2.x(modifier, 0f, 0f, 0f, 14f, 7),
                300f,
            ),
            androidx.compose.material3.z_2.G(composer).c,
            androidx.compose.material3.z_2.J(composer).d,
        )
        // Reading the state's value during composition means this body composes again whenever the
        // text changes.
        val value = text.value
        val textStyle = androidx.compose.material3.z_2.L(composer).o
        val visualTransformation = androidx.compose.ui.text.input.y_2()
        val keyboardOptions = androidx.compose.foundation.text.x2_2(8, 0, 27)
        val color = androidx.compose.ui.graphics.u_2.k
        // The same colour is passed in all five colour slots.
        val colors = ba_2.b(color, color, color, color, color, composer, 2147469263)
        composer.startReplaceableGroup(1157296644)
        // composer.changed compares the MutableState object, not its string. Typing therefore does
        // not rebuild the callback, which is recreated only when a different state object is
        // passed in.
        val textChanged = composer.changed(text)
        var onValueChange = composer.rememberedValue()
        val empty = Composer.Empty
        if (textChanged || onValueChange === empty) {
            onValueChange = ClickForwarderText(text)
            composer.updateRememberedValue(onValueChange)
        }
        composer.endReplaceableGroup()
        // The text field receives the current value, the remembered change callback, the field
        // modifier, the visual transformation, the keyboard options and the colours built above.
        jk.a(
            value,
            onValueChange as (String) -> Unit,
            fieldModifier,
            false,
            false,
            textStyle,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            visualTransformation,
            keyboardOptions,
            null,
            true,
            0,
            0,
            null,
            null,
            colors,
            composer,
            0,
            12779520,
            0,
            4014040,
        )
        androidx.activity.b_2.z(composer, false, true, false, false)

        // Button row
        val buttonRowModifier = androidx.compose.foundation.layout.q3_2.f(
            androidx.compose.foundation.layout.a_2.t(modifier, outerPadding),
            1.0f,
        )
        val dismiss = onDismiss
        val confirm = onConfirm
        val confirmText = textDelegate
        composer.startReplaceableGroup(693286680)
        // The button row uses m_2.a as its arrangement, where the title row and the column use
        // m_2.e.
        val buttonMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(
            androidx.compose.foundation.layout.m_2.a,
            verticalAlignment,
            composer,
        )
        composer.startReplaceableGroup(-1323940314)
        val buttonKeyHash = composer.compoundKeyHash
        val buttonLocalMap = composer.currentCompositionLocalMap
        val buttonContent = androidx.compose.ui.layout.w_2.m(buttonRowModifier)
        if (!validApplier) {
            o7.b_2.i0()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        t2.h0_2.u4(composer, buttonMeasurePolicy, setMeasurePolicy)
        t2.h0_2.u4(composer, buttonLocalMap, setLocalMap)
        if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
            androidx.activity.b_2.u(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, buttonContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val rowScope = androidx.compose.foundation.layout.p3_2.a
        val buttonWidth = 100f
        val dismissModifier = androidx.compose.foundation.layout.a_2.x(
            androidx.compose.foundation.layout.q3_2.w(modifier, buttonWidth, 0f, 2),
            smallPadding,
            0f,
            0f,
            0f,
            14,
        )
        // The dismiss handler is remembered under its own group, and a new DismissClickAction is
        // built only when the onDismiss instance changes.
        composer.startReplaceableGroup(1157296644)
        val dismissChanged = composer.changed(dismiss)
        var dismissClick = composer.rememberedValue()
        if (dismissChanged || dismissClick === empty) {
            dismissClick = DismissClickAction(dismiss)
            composer.updateRememberedValue(dismissClick)
        }
        composer.endReplaceableGroup()
        androidx.compose.material3.z_2.b(
            dismissClick as () -> Unit, dismissModifier, false, null, null, null, null, null, null,
            PasswordDialogSingletons.dismissButtonContent, composer, 805306416, 508,
        )
        // A weighted filler made from rowScope.a with a 1.0f weight and fill set to true sits
        // between the two buttons, so they are pushed to opposite ends of the row.
        androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1.0f, true), composer)
        val confirmModifier = androidx.compose.foundation.layout.a_2.x(
            androidx.compose.foundation.layout.q3_2.w(modifier, buttonWidth, 0f, 2),
            0f,
            0f,
            smallPadding,
            0f,
            11,
        )
        composer.startReplaceableGroup(511388516)
        // The confirm handler depends on both the callback and the state object, so it is rebuilt
        // if either is replaced. ConfirmClickAction reads the text at click time, not at
        // composition time.
        val confirmChanged = composer.changed(confirm) or composer.changed(confirmText)
        var confirmClick = composer.rememberedValue()
        if (confirmChanged || confirmClick === empty) {
            confirmClick = ConfirmClickAction(confirm, confirmText)
            composer.updateRememberedValue(confirmClick)
        }
        composer.endReplaceableGroup()
        androidx.compose.material3.z_2.b(
            confirmClick as () -> Unit, confirmModifier, false, null, null, null, null, null, null,
            PasswordDialogSingletons.confirmButtonContent, composer, 805306416, 508,
        )
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
