/*
 * Wraps a stored measurer as a function over a semantics value, passing both to q0_2.a on each
 * call.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.ui.semantics.m0_2
import androidx.constraintlayout.compose.o0_2
import androidx.constraintlayout.compose.q0_2

class ConstraintSemanticsBinder(
    private val measurer: o0_2,
) : (m0_2) -> Unit {
    override fun invoke(semantics: m0_2) {
        q0_2.a(semantics, measurer)
    }
}
