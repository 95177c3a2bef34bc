/*
 * ConstraintLayout constraint block that places an element's top edge 24 dp below the bottom edge
 * of the referenced title element.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowTitle(private val titleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.bottom, 24.dp)
    }
}
