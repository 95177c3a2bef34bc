/*
 * Supplies a reusable constrain block: invoked with a q, it passes e with c.c to
 * MathUtil.addHorizontalAnchor and d with c.b to MathUtil.addVerticalAnchor.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import app.util.MathUtil

internal object ConstrainToParentAnchors : (androidx.constraintlayout.compose.q) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.q) {
        MathUtil.addHorizontalAnchor(
            constrainAs.e,
            constrainAs.c.c
        )
        MathUtil.addVerticalAnchor(
            constrainAs.d,
            constrainAs.c.b
        )
    }
}
