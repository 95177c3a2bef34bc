/*
 * Composable body of a time-picker dialog. A full-width column, spaced and padded by one shared
 * value, holds an an.g element bound to the picker state jn. Below it, a full-width row holds two
 * z_2.p calls. The first call gets onDismiss directly. The second gets a TimePickerConfirmAction
 * built from onTimeSet and state and cached in the composer between passes. TimePickerDialogHost
 * supplies all four constructor values.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.an
import androidx.compose.material3.jn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier

class TimePickerDialogContent(
    private val state: jn,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onTimeSet: (Int, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Takes the V() path only when changed masked with 0xB equals 2 and H() is true. For
        // example, changed 6 gives 6 and 0xB = 2, while changed 3 gives 3 and always builds the
        // content.
        if ((changed and 0xB) == 2 && (composer as w_2).H()) {
            composer.V()
        } else {
            val modifier = Modifier
            val fillWidth = q3_2.f(modifier, 1.0f)
            // One value feeds both padding arguments of a_2.u and the m_2.j arrangement, so
            // editing it changes both.
            val spacing = 20f
            val paddedModifier = androidx.compose.foundation.layout.a_2.u(fillWidth, spacing, spacing)
            val horizontalAlignment = androidx.compose.ui.b_2.n
            val verticalArrangement = m_2.j(spacing)
            val composerImpl = composer as w_2

            // Column: vertical arrangement with 20 spacing, centered horizontally
            composerImpl.b0(-483455358)
            val columnMeasurePolicy =
                androidx.compose.foundation.layout.g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.q()
            val nodeConstructor = androidx.compose.ui.node.s_2.b
            val columnContent = androidx.compose.ui.layout.w_2.m(paddedModifier)
            // Computed once and reused by the row's check below. When it is false, either block
            // calls i0() and throws NullPointerException before any node call.
            val hasUiApplier = composerImpl.a is androidx.compose.runtime.e_2
            if (!hasUiApplier) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            t2.h0_2.u4(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.s_2.e
            t2.h0_2.u4(composerImpl, columnLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.s_2.i
            // Writes the hash only when O is set or Q() returns something other than
            // columnKeyHash, so an unchanged hash skips the write.
            if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
            // Gets its own full-width modifier built from the bare Modifier rather than
            // paddedModifier, so the column padding is not applied twice.
            an.g(1, 48, 4, null, state, composerImpl, q3_2.f(modifier, 1.0f))

            // Row holding the dismiss and confirm buttons
            val rowModifier = q3_2.f(modifier, 1.0f)
            val horizontalArrangement = m_2.b
            composerImpl.b0(693286680)
            val rowMeasurePolicy =
                androidx.compose.foundation.layout.n3_2.a(horizontalArrangement, androidx.compose.ui.b_2.j, composerImpl)
            composerImpl.b0(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
            // Reuses the column's applier result instead of checking again.
            if (!hasUiApplier) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            t2.h0_2.u4(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            t2.h0_2.u4(composerImpl, rowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
            // The flag argument mixes bits of dirty into a constant. For example, dirty 0x600
            // gives 0x600 shr 9 = 3, 3 and 0xE = 2, so 0x30000002.
            androidx.compose.material3.z_2.p(
                onDismiss,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                TimePickerDialogLambdas.dismissButtonContent,
                composerImpl,
                ((dirty shr 9) and 0xE) or 0x30000000,
                510,
            )
            composerImpl.b0(511388516)
            // `or` evaluates both h() calls every time, unlike `||`.
            val keysChanged = composerImpl.h(onTimeSet) or composerImpl.h(state)
            var confirmAction = composerImpl.Q()
            // Rebuilds when either key changed or the slot holds Composer.Empty, meaning nothing
            // is stored yet. Otherwise the action stored on an earlier pass is reused, keeping its
            // identity stable across recompositions.
            if (keysChanged || confirmAction == Composer.Empty) {
                confirmAction = TimePickerConfirmAction(onTimeSet, state)
                composerImpl.n0(confirmAction)
            }
            composerImpl.u(false)
            // The confirm call gets a fixed flag value instead of one derived from dirty.
            androidx.compose.material3.z_2.p(
                confirmAction as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                TimePickerDialogLambdas.confirmButtonContent,
                composerImpl,
                805306368,
                510,
            )
            // Called twice with identical arguments, the same count as the layout blocks (column
            // and row) begun above.
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
    }
}
