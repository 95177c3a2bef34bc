/*
 * Aligns an element vertically against the title and pins its end edge 24 dp from the parent's
 * end.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBesideTitle(private val titleRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // A bias of 0.5f centres the element midway between the title's top and bottom edges.
        scope.linkTo(titleRef.top, titleRef.bottom, bias = 0.5f)
        scope.run {
            end.linkTo(parent.end, 24.dp)
        }
    }
}
