/*
 * Constraint block that links only the top edge of the laid-out element to the parent's top.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.constraintlayout.compose.ConstrainScope

internal object BevelDividerConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrained: ConstrainScope) {
        constrained.run {
            top.linkTo(parent.top)
        }
    }
}
