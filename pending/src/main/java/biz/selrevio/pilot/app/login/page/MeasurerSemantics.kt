/*
 * Wraps a measurer in a semantics callback: each call hands the semantics scope and that measurer
 * to q0_2.a.
 */
package biz.selrevio.pilot.app.login.page

class MeasurerSemantics(
    private val measurer: androidx.constraintlayout.compose.o0_2
) : (androidx.compose.ui.semantics.m0_2) -> Unit {
    override fun invoke(semanticsScope: androidx.compose.ui.semantics.m0_2) {
        androidx.constraintlayout.compose.q0_2.a(semanticsScope, measurer)
    }
}
