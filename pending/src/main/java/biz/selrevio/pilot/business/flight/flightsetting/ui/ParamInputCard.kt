/*
 * Builds a parameter input card as content for a column slot: a padded column holding a title, a
 * subtitle made from the parameter name, a spacer element, a text field bound to inputText, and a
 * row with cancel and confirm buttons. Typing writes into inputText through InputTextChangeLambda.
 * Cancel runs dismissCallback through HideDialogAction2. Confirm hands maxInput, dismissCallback,
 * onClick, context and inputText to ParamInputConfirmAction. The column node is set up first and
 * the row node inside it, and the body ends with two identical b_2.z calls.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.u_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R
import flightsetting.ui.FlightSettingComposables
import composenode.NodeUpdater

class ParamInputCard(
    private val context: Context,
    private val name: String,
    private val inputText: MutableState<String>,
    private val dismissCallback: () -> Unit,
    private val dirty: Int,
    private val maxInput: Float?,
    private val onClick: (String) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // The same gate as the other slot functions applies: the body runs when changed masked
        // with 81 differs from 16 or H() is false; otherwise only V() is called.
        if (changed and 81 != 16 || !(composer as w_2).H()) {
            val composerImpl = composer as w_2
            // outerPadding of 20 is passed to the column modifier, to the q3_2.p element after the
            // subtitle, and to the row modifier.
            val outerPadding = 20f
            val columnModifier = a_2.t(Modifier, outerPadding)
            val horizontalAlignment = androidx.compose.ui.b_2.n

            // Column layout node
            composerImpl.b0(-483455358)
            val columnMeasurePolicy = g0_2.a(m_2.c, horizontalAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.q()
            val nodeConstructor = androidx.compose.ui.node.s_2.b
            val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
            // hasApplier is computed once and checked again before the row node, so both nodes
            // require the composer's field a to be an e_2; otherwise throwInvalidApplier is
            // called.
            val hasApplier = composerImpl.a is e_2
            if (!hasApplier) {
                FlightSettingComposables.throwInvalidApplier()
            }
            composerImpl.e0()
            // When O is true the node is made through p with nodeConstructor; otherwise q0 is
            // called. The row setup below repeats this branch with the same constructor.
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            // The measure policy and local map go through NodeUpdater.set with setters read from
            // s_2; the row reuses these same setter objects.
            NodeUpdater.set(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.s_2.e
            NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            // The key hash read from P before the node setup is pushed only when O is true or Q()
            // returns a different value.
            if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, columnContent, l3_2(composerImpl), composerImpl, 2058660585)

            // innerPadding of 10 is shared by the title, subtitle and text field padding
            // modifiers.
            val innerPadding = 10f
            val titleModifier = a_2.x(Modifier, 0.0f, 0.0f, 0.0f, innerPadding, 7)
            el.b(
                f_2.v0(R.string.flight_param_input_title, composerImpl), titleModifier, 0L, 0L,
                null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null,
                z_2.L(composerImpl).i, composerImpl, 48, 0, 65532
            )
            val subTitleModifier = a_2.x(Modifier, 0.0f, innerPadding, 0.0f, innerPadding, 5)
            // The subtitle resource is fetched through context, not the composer, and passed to
            // m1_2.r with a one-element array holding name.
            val subTitle = context.getString(R.string.flight_param_sub_title)
            el.b(
                m1_2.r(arrayOf<Any?>(name), 1, subTitle, "format(...)"), subTitleModifier, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z_2.L(composerImpl).l, composerImpl, 0, 0, 65532
            )
            a_2.d(q3_2.p(Modifier, outerPadding), composerImpl)

            // fieldWidth of 300 goes through q3_2.u to both the text field and the button row, so
            // changing it resizes both.
            val fieldWidth = 300f
            val fieldPaddingModifier = a_2.v(Modifier, 0.0f, innerPadding, 1)
            val fieldModifier = androidx.compose.foundation.s_2.e(
                q3_2.u(fieldPaddingModifier, fieldWidth),
                z_2.G(composerImpl).c,
                z_2.J(composerImpl).d
            )
            val inputValue = inputText.value
            val keyboardOptions = x2_2.a(x2_2.e, 0, 27)
            val transparent = u_2.k
            // All five colour arguments are the same u_2.k value.
            val colors = ba_2.b(transparent, transparent, transparent, transparent, transparent, composerImpl, 2147469263)
            // The change handler is cached in the composer: a new InputTextChangeLambda is built
            // and stored with n0 only when h reports inputText changed or the slot read by Q()
            // holds the o_2.a marker; otherwise the stored one is reused.
            composerImpl.b0(1157296644)
            val inputChanged = composerImpl.h(inputText)
            var onValueChange = composerImpl.Q()
            val empty = o_2.a
            if (inputChanged || onValueChange === empty) {
                onValueChange = InputTextChangeLambda(inputText)
                composerImpl.n0(onValueChange)
            }
            composerImpl.u(false)
            jk.a(
                inputValue, onValueChange as (String) -> Unit, fieldModifier, false, false, null, null, null, null,
                null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, colors,
                composerImpl, 0, 12582912, 0, 4030456
            )

            // Row layout node holding the buttons
            val rowModifier = a_2.x(q3_2.u(Modifier, fieldWidth), 0.0f, outerPadding, 0.0f, 0.0f, 13)
            composerImpl.b0(693286680)
            val rowMeasurePolicy = n3_2.a(m_2.a, androidx.compose.ui.b_2.j, composerImpl)
            composerImpl.b0(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
            if (!hasApplier) {
                FlightSettingComposables.throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            NodeUpdater.set(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)
            val rowScope = p3_2.a
            // Each button gets a width of 100 through q3_2.w, with the element made by rowScope.a
            // with 1.0f and true placed between them.
            val buttonWidth = 100f
            val cancelModifier = q3_2.w(Modifier, buttonWidth, 0.0f, 2)
            // The cancel handler follows the same caching pattern, keyed on dismissCallback, with
            // HideDialogAction2 as the stored value.
            composerImpl.b0(1157296644)
            val dismissChanged = composerImpl.h(dismissCallback)
            var onCancel = composerImpl.Q()
            if (dismissChanged || onCancel === empty) {
                onCancel = HideDialogAction2(dismissCallback)
                composerImpl.n0(onCancel)
            }
            composerImpl.u(false)
            z_2.b(
                onCancel as () -> Unit, cancelModifier, false, null, null, null, null, null, null,
                FlightSettingComposableLambdas.cancelButtonText, composerImpl, 805306416, 508
            )
            a_2.d(rowScope.a(Modifier, 1.0f, true), composerImpl)
            val confirmModifier = q3_2.w(Modifier, buttonWidth, 0.0f, 2)
            // Unlike the cancel handler, ParamInputConfirmAction is built anew each time the body
            // runs and is not stored in the composer.
            z_2.b(
                ParamInputConfirmAction(maxInput, dismissCallback, onClick, context, inputText),
                confirmModifier, false, null, null, null, null, null, null,
                FlightSettingComposableLambdas.confirmButtonText, composerImpl, 805306416, 508
            )
            // There are two of these identical calls and two node setups above; keep their counts
            // matched when adding or removing nodes.
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        } else {
            (composer as w_2).V()
        }
    }
}
