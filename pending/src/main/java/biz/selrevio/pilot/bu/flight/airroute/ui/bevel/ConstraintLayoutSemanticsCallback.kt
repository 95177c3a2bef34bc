/*
 * Wraps a Measurer in a semantics callback that, on each invocation, hands the receiver and that
 * measurer to q0_2.a.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.q0_2

class ConstraintLayoutSemanticsCallback(private val measurer: Measurer)
    : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        q0_2.a(semantics, measurer)
    }
}
