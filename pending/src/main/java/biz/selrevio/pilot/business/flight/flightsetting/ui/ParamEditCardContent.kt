/*
 * Draws the body of a card that edits three values held in nameState, componentIdState and
 * hootCountState, followed by a cancel button and a confirm button. invoke emits a column through
 * the composer, containing a title text, three text fields and a nested row with the buttons. Each
 * field writes into its own state through a remembered input lambda as the user types. The confirm
 * lambda gets those same state objects together with context and onConfirm, while the cancel
 * lambda only wraps onDismiss.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.x1
import com.reebot.unigcs.R
import common.UiHelpers
import kotlin.jvm.internal.Lambda
import runtimeutil.ApplierChecks

class ParamEditCardContent(
    private val nameState: x1<String>,
    private val componentIdState: x1<Int?>,
    private val hootCountState: x1<Int?>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val context: Context,
    private val onConfirm: (Any?) -> Unit
) : Lambda<Unit>(3), (androidx.compose.foundation.layout.h0_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        card: androidx.compose.foundation.layout.h0_2,
        p1: androidx.compose.runtime.p,
        i: Int
    ) {
        // For i = 0x10 the mask gives 0x10 and the test passes. For i = 0x11 it gives 0x11, and
        // for 0x50 it gives 0x50, so drawing continues. When the test passes and H() returns true,
        // V() is called and the whole body is skipped.
        if ((i and 0x51) == 0x10) {
            val w: androidx.compose.runtime.w_2 = p1 as androidx.compose.runtime.w_2
            if (w.H()) {
                w.V()
                return
            }
        }
        // modifier is the base that every child modifier below starts from. The fill element,
        // alignment and arrangement read here are used only for the column.
        val modifier = androidx.compose.ui.p.b
        val fillModifier: FillElement = androidx.compose.foundation.layout.q3_2.c
        val horizontalAlignment: androidx.compose.ui.g_2 = androidx.compose.ui.b_2.n
        val verticalArrangement: androidx.compose.foundation.layout.e_2 = androidx.compose.foundation.layout.m_2.f
        val composer: androidx.compose.runtime.w_2 = p1 as androidx.compose.runtime.w_2

        // Column holding the title, the three input fields and the button row
        composer.b0(-483455358)
        // The column's measure policy is built from the arrangement and alignment read just above,
        // and it is pushed to the node further down.
        val columnMeasurePolicy: androidx.compose.ui.layout.u0_2 =
            androidx.compose.foundation.layout.g0_2.a(verticalArrangement, horizontalAlignment, composer)
        composer.b0(-1323940314)
        val columnCompositeKeyHash: Int = composer.P
        val columnLocalMap: androidx.compose.runtime.g2_2 = composer.q()
        val nodeFactory: androidx.compose.ui.node.n0_2 = androidx.compose.ui.node.s_2.b
        val columnContent: androidx.compose.runtime.internal.g_2 = androidx.compose.ui.layout.w_2.m(fillModifier)
        // The flag is computed once here and reused for the row, so both layouts test the same
        // composer.a. If composer.a is not an e_2, invalidApplier runs before any node is emitted.
        val uiApplier: Boolean = composer.a is androidx.compose.runtime.e_2
        if (!uiApplier) {
            ApplierChecks.invalidApplier()
        }
        composer.e0()
        // When O is true a node is created from nodeFactory. Otherwise q0() is called, so one path
        // serves both cases.
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.s_2.f
        // The measure policy and the local map are pushed in that order through
        // UiHelpers.updateNode, using the setters taken from s_2.
        UiHelpers.updateNode(composer, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap: androidx.compose.ui.node.q = androidx.compose.ui.node.s_2.e
        UiHelpers.updateNode(composer, columnLocalMap, setLocalMap)
        val setCompositeKeyHash: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.s_2.i
        // The key hash is written when O is true, or when Q() no longer equals the hash read
        // before the node was emitted.
        if (composer.O || composer.Q() != columnCompositeKeyHash) {
            androidx.activity.b_2.u(
                columnCompositeKeyHash, composer, columnCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)

        // Of the four float arguments only the second, 8f, is non-zero, and the 13 that follows
        // them is passed along. This modifier is applied only to the title text.
        val padding8: androidx.compose.ui.s_2 =
            androidx.compose.foundation.layout.a_2.x(
                modifier,
                0.0f, 8f, 0.0f, 0.0f, 13
            )
        // The title comes from the string resource flight_gripper_input, and its style comes from
        // z_2.L(composer).o.
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_gripper_input, composer),
            padding8,
            0L, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0,
            null,
            androidx.compose.material3.z_2.L(composer).o,
            composer, 48, 0, 65532
        )
        val nameValue: String = nameState.value
        // This b0/u(false) pair brackets the remember step that all three fields share. The stored
        // callback from Q() is reused unless h reports a change for nameState or the slot equals
        // the sentinel o_2.a. In either of those cases a new NameFieldInputLambda is built and
        // stored with n0.
        composer.b0(1157296644)
        val changedInputCallback: Boolean = composer.h(nameState)
        var rememberedValue: Any? = composer.Q()
        val empty: Any = androidx.compose.runtime.o_2.a
        if (changedInputCallback || rememberedValue == empty) {
            rememberedValue =
                NameFieldInputLambda(nameState)
            composer.n0(rememberedValue)
        }
        composer.u(false)
        val inputCallbackWrap: (String) -> Unit = rememberedValue as (String) -> Unit
        // The field shows nameValue, which is read before the remember block. The same constant
        // int arguments are passed to all three fields.
        androidx.compose.material3.rd.b(
            nameValue, inputCallbackWrap,
            modifier,
            false, false, null,
            FlightSettingComposableSingletons.nameLabel,
            FlightSettingComposableSingletons.namePlaceholder, null, null,
            null, null, null, false, null, null, null,
            true, 0, 0, null, null, null,
            composer, 14156160, 12582912, 0, 8257336
        )
        // A null id is shown as an empty field, while 12 is shown as "12". The lambda remembered
        // below handles the text typed back into componentIdState.
        val componentIdStr: String =
            if (componentIdState.value == null) "" else componentIdState.value.toString()
        composer.b0(1157296644)
        val changedInputCallback2: Boolean = composer.h(componentIdState)
        var rememberedValue2: Any? = composer.Q()
        if (changedInputCallback2 || rememberedValue2 == empty) {
            rememberedValue2 =
                ComponentIdInputLambda(
                    componentIdState
                )
            composer.n0(rememberedValue2)
        }
        composer.u(false)
        val inputCallbackWrap2: (String) -> Unit = rememberedValue2 as (String) -> Unit
        androidx.compose.material3.rd.b(
            componentIdStr, inputCallbackWrap2,
            modifier,
            false, false, null,
            FlightSettingComposableSingletons.componentIdLabel,
            FlightSettingComposableSingletons.componentIdPlaceholder, null, null,
            null, null, null, false, null, null, null,
            true, 0, 0, null, null, null,
            composer, 14156160, 12582912, 0, 8257336
        )
        // The hoot count is shown the same way: null becomes "" and any other value becomes its
        // decimal text.
        val hootCountStr: String =
            if (hootCountState.value == null) "" else hootCountState.value.toString()
        composer.b0(1157296644)
        val changedInputCallback3: Boolean = composer.h(hootCountState)
        var rememberedValue3: Any? = composer.Q()
        if (changedInputCallback3 || rememberedValue3 == empty) {
            rememberedValue3 =
                HootCountInputLambda(
                    hootCountState
                )
            composer.n0(rememberedValue3)
        }
        composer.u(false)
        val inputCallbackWrap3: (String) -> Unit = rememberedValue3 as (String) -> Unit
        androidx.compose.material3.rd.b(
            hootCountStr, inputCallbackWrap3,
            modifier,
            false, false, null,
            FlightSettingComposableSingletons.hootCountLabel,
            FlightSettingComposableSingletons.hootCountPlaceholder, null, null,
            null, null, null, false, null, null, null,
            true, 0, 0, null, null, null,
            composer, 14156160, 12582912, 0, 8257336
        )

        // Row with the cancel and confirm buttons
        val padding16: androidx.compose.ui.s_2 =
            androidx.compose.foundation.layout.a_2.x(
                androidx.compose.foundation.layout.q3_2.u(modifier, 300f),
                0.0f,
                0.0f, 0.0f, 16f, 7
            )
        // The row reuses nodeFactory and the three setters obtained for the column. Only its
        // measure policy, built from m_2.a and b_2.j, and its content modifier padding16 differ.
        composer.b0(693286680)
        val rowMeasurePolicy: androidx.compose.ui.layout.u0_2 =
            androidx.compose.foundation.layout.n3_2.a(
                androidx.compose.foundation.layout.m_2.a, androidx.compose.ui.b_2.j, composer
            )
        composer.b0(-1323940314)
        val currentCompositeKeyHash: Int = composer.P
        val compositionLocalMap: androidx.compose.runtime.g2_2 = composer.q()
        val rowContent: androidx.compose.runtime.internal.g_2 = androidx.compose.ui.layout.w_2.m(padding16)
        // This reuses the applier flag computed for the column rather than testing composer.a
        // again.
        if (!uiApplier) {
            ApplierChecks.invalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        UiHelpers.updateNode(composer, rowMeasurePolicy, setMeasurePolicy)
        UiHelpers.updateNode(composer, compositionLocalMap, setLocalMap)
        if (composer.O || composer.Q() != currentCompositeKeyHash) {
            androidx.activity.b_2.u(
                currentCompositeKeyHash, composer, currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val content: androidx.compose.foundation.layout.p3_2 = androidx.compose.foundation.layout.p3_2.a
        // Both buttons get a modifier built the same way, from 100.0f, 0.0f and 2.
        val height: androidx.compose.ui.s_2 =
            androidx.compose.foundation.layout.q3_2.w(modifier, 100.0f, 0.0f, 2)
        // The dismiss callback is remembered with onDismiss as its key, so a new
        // DismissButtonLambda is made only when that reference changes.
        composer.b0(1157296644)
        val changedInputCallback4: Boolean = composer.h(onDismiss)
        var rememberedValue4: Any? = composer.Q()
        if (changedInputCallback4 || rememberedValue4 == empty) {
            rememberedValue4 = DismissButtonLambda(onDismiss)
            composer.n0(rememberedValue4)
        }
        composer.u(false)
        val onClickWrap: () -> Unit = rememberedValue4 as () -> Unit
        androidx.compose.material3.z_2.b(
            onClickWrap, height, false,
            null, null, null, null, null, null,
            FlightSettingComposableSingletons.dismissButtonContent,
            composer, 805306416, 508
        )
        // This is emitted between the two buttons from the row scope's a, called with 1.0f and
        // true.
        androidx.compose.foundation.layout.a_2.d(content.a(modifier, 1.0f, true), composer)
        val padding8Right: androidx.compose.ui.s_2 =
            androidx.compose.foundation.layout.q3_2.w(modifier, 100.0f, 0.0f, 2)
        // The confirm lambda is not remembered, so a new PasswordInputLambda is built on every
        // pass. It receives the state objects themselves rather than their current String or Int
        // values.
        androidx.compose.material3.z_2.b(
            PasswordInputLambda(
                context, onConfirm, hootCountState,
                componentIdState, nameState
            ), padding8Right, false,
            null, null, null, null,
            null, null,
            FlightSettingComposableSingletons.confirmButtonContent,
            composer, 805306416, 508
        )
        // Two identical calls follow, one after the row and one after the column, matching the two
        // layouts started with v above.
        androidx.activity.b_2.z(composer, false, true, false, false)
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
