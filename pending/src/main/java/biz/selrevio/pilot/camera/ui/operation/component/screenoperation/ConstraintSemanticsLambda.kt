/*
 * Adapts a Measurer into a semantics block: invoke passes the receiver and the stored measurer to
 * q0_2.a and returns nothing.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.q0_2

class ConstraintSemanticsLambda(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        q0_2.a(semantics, measurer)
    }
}
