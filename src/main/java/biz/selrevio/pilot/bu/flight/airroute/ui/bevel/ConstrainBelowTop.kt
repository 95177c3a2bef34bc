/*
 * Constrains an element 24 dp below the referenced element and insets it 24 dp from both parent
 * sides.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowTop(
    private val topRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topRef.bottom, 24.dp)
        // With both start and end linked and no bias given, the element sits centred between the
        // two 24 dp insets.
        scope.run {
            start.linkTo(parent.start, 24.dp)
            end.linkTo(parent.end, 24.dp)
        }
    }
}
