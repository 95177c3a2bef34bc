/*
 * Semantics block that hands its receiver and the captured measurer to q0_2.a; ButtonContent
 * attaches it using the same measurer its layout uses.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.ui.semantics.m0_2
import androidx.constraintlayout.compose.o0_2
import androidx.constraintlayout.compose.q0_2

class MeasurerSemantics(
    private val measurer: o0_2
) : (m0_2) -> Unit {

    override fun invoke(semantics: m0_2) {
        q0_2.a(semantics, measurer)
    }
}
