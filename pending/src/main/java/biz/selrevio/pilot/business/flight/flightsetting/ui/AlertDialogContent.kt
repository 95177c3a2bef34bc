/*
 * Renders the body of an alert dialog as a Compose content lambda: a padded column holding a title
 * text, a 5f gap, a row with the message text, and an end-aligned row with one confirm button. The
 * column and both rows are each emitted by the same inline sequence: group keys, applier check,
 * node creation or reuse, then setter calls. Each layout is closed by one b_2.z call, in the
 * reverse order of opening. The confirm callback is wrapped in OnConfirmationClick and kept in a
 * composer slot, so later passes reuse that wrapper until onConfirmation changes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.FillElement
import app.ui.screens.setComposerValue
import checks.ValueChecks
import flightsetting.ui.FlightSettingComposables
import kotlin.jvm.internal.Lambda

/**
 * 生成 AlertDialog 的内容
 */
class AlertDialogContent(private val title: String, private val dirty: Int, private val content: String, private val onConfirmation: () -> Unit, private val confirmText: String) : Lambda<Unit>(2),
    Function2<androidx.compose.runtime.p, Int, Unit> {
    /**
     * The Int argument is used only in the mask test below. For example, changed 2 or 6 masks to 2
     * and can return early, while changed 3 masks to 3 and always renders.
     */
    override fun invoke(rawComposer: androidx.compose.runtime.p, changed: Int) {
        // The early exit needs both the masked value 2 and a true result from composer.H(). In
        // that case composer.V() is called and no layout is emitted.
        if ((changed and 0xb) == 2) {
            val composer = rawComposer as androidx.compose.runtime.w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        // Every modifier in this body is built from modifier, except contentModifier, which starts
        // from fillMaxSize.
        val modifier = androidx.compose.ui.p.b
        // padding is used twice: 20f around the column, and again as the second float of a_2.x for
        // the button row. Changing it moves both.
        val padding = 20f
        val paddedModifier = androidx.compose.foundation.layout.a_2.t(modifier, padding)
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.q3_2.c
        val columnModifier = paddedModifier.j(fillMaxSize)
        val centerHorizontally = androidx.compose.ui.b_2.n
        // The composer is cast again because the first cast lives only inside the skip branch. The
        // as cast throws ClassCastException for any other composer type.
        val composer = rawComposer as androidx.compose.runtime.w_2

        // Column
        composer.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(androidx.compose.foundation.layout.m_2.c,
            centerHorizontally, composer)
        composer.b0(-1323940314)
        val columnKeyHash = composer.P
        val columnLocals = composer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // hasValidApplier is computed once and reused for all three layouts. If composer.a is not
        // an e_2, FlightSettingComposables.throwInvalidApplier() is called before each node.
        val hasValidApplier = composer.a is androidx.compose.runtime.e_2
        if (!hasValidApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        // composer.O chooses between passing nodeFactory to composer.p and calling composer.q0().
        // The same flag also forces the key-hash setter below.
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        // The setters run in the order measure policy, then locals, then key hash, and the two
        // rows repeat that order.
        val measurePolicySetter = androidx.compose.ui.node.s_2.f
        setComposerValue(composer, columnPolicy, measurePolicySetter)
        val localMapSetter = androidx.compose.ui.node.s_2.e
        setComposerValue(composer, columnLocals, localMapSetter)
        val keyHashSetter = androidx.compose.ui.node.s_2.i
        // The key-hash setter runs when composer.O is true or when the value read by composer.Q()
        // differs from the hash read before the node was started.
        if (composer.O || !ValueChecks.areEqual(composer.Q(), columnKeyHash)) {
            androidx.activity.b_2.u(columnKeyHash, composer, columnKeyHash, keyHashSetter)
        }
        // b_2.v runs after the setters and before the first child; every layout in this body keeps
        // that order.
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // The title takes the low flags dirty and 0xe; for example, dirty = 26 gives 10. Its
        // modifier is modifier passed through a_2.x with 10f as the fourth float, then h0_2.a with
        // 1.0f.
        androidx.compose.material3.el.b(title,
            androidx.compose.foundation.layout.h0_2.a(androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 0.0f, 0.0f,
                10f, 7), 1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.material3.z_2.L(composer).h, composer, dirty and 0xe, 0, 65532)
        // The 5f passed through q3_2.p sits between the title and the content row in emission
        // order.
        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.q3_2.p(modifier, 5f), composer)

        // Scrollable content text
        val contentModifier = androidx.compose.foundation.s_2.w(androidx.compose.foundation.layout.h0_2.a(fillMaxSize,
            7.0f), androidx.compose.foundation.s_2.u(composer))
        val centerVertically = androidx.compose.ui.b_2.k
        val centerArrangement = androidx.compose.foundation.layout.m_2.e
        composer.b0(693286680)
        val contentRowPolicy = androidx.compose.foundation.layout.n3_2.a(centerArrangement, centerVertically, composer)
        composer.b0(-1323940314)
        val contentRowKeyHash = composer.P
        val contentRowLocals = composer.q()
        val contentRowContent = androidx.compose.ui.layout.w_2.m(contentModifier)
        if (!hasValidApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        setComposerValue(composer, contentRowPolicy, measurePolicySetter)
        setComposerValue(composer, contentRowLocals, localMapSetter)
        if (composer.O || !ValueChecks.areEqual(composer.Q(), contentRowKeyHash)) {
            androidx.activity.b_2.u(contentRowKeyHash, composer, contentRowKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, contentRowContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // The message text takes the next field of dirty, (dirty shr 3) and 0xe, so dirty = 26
        // yields 2. Unlike the title, it passes null as its modifier.
        androidx.compose.material3.el.b(content, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            androidx.compose.material3.z_2.L(composer).l, composer, (dirty shr 3) and 0xe, 0, 65534)
        // Closes the content row. Two more closes follow at the end, for the button row and the
        // column.
        androidx.activity.b_2.z(composer, false, true, false, false)

        // Confirm button row
        val buttonRowModifier = androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.h0_2.a(androidx.compose.foundation.layout.q3_2.f(modifier,
            1.0f), 2.0f), 0.0f, padding, 0.0f, 0.0f, 13)
        val endArrangement = androidx.compose.foundation.layout.m_2.h
        composer.b0(693286680)
        val buttonRowPolicy = androidx.compose.foundation.layout.n3_2.a(endArrangement, androidx.compose.ui.b_2.j,
            composer)
        composer.b0(-1323940314)
        val buttonRowKeyHash = composer.P
        val buttonRowLocals = composer.q()
        val buttonRowContent = androidx.compose.ui.layout.w_2.m(buttonRowModifier)
        if (!hasValidApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        setComposerValue(composer, buttonRowPolicy, measurePolicySetter)
        setComposerValue(composer, buttonRowLocals, localMapSetter)
        if (composer.O || !ValueChecks.areEqual(composer.Q(), buttonRowKeyHash)) {
            androidx.activity.b_2.u(buttonRowKeyHash, composer, buttonRowKeyHash, keyHashSetter)
        }
        androidx.activity.b_2.v(0, buttonRowContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        // The click wrapper is cached between the b0(1157296644) and u(false) calls. A new
        // OnConfirmationClick is created and stored with n0 only when composer.h(onConfirmation)
        // is true or Q() returns o_2.a. Otherwise the wrapper stored on an earlier pass is reused.
        composer.b0(1157296644)
        val confirmationChanged = composer.h(onConfirmation)
        var confirmationClick = composer.Q()
        if (confirmationChanged || confirmationClick === androidx.compose.runtime.o_2.a) {
            confirmationClick = OnConfirmationClick(onConfirmation)
            composer.n0(confirmationClick)
        }
        composer.u(false)
        // The button gets the cached wrapper plus a content lambda keyed 1745092727, which is
        // built through k_2.s around a new ConfirmButtonText(confirmText) on every pass.
        androidx.compose.material3.z_2.b(confirmationClick as () -> Unit, null, false, null, null, null, null, null, null,
            kotlin.jvm.internal.k_2.s(composer, 1745092727, ConfirmButtonText(confirmText)), composer, 805306368, 510)
        // These two closes end the button row and then the column, the reverse of their opening
        // order.
        androidx.activity.b_2.z(composer, false, true, false, false)
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
