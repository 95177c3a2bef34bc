/*
 * Places an element directly below the content reference and centres it horizontally within the
 * parent.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBetweenContent(
    private val contentRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // No margin here, so the top touches the content's bottom; with the bottom also linked 24
        // dp above the parent bottom, the element sits in the space between them.
        scope.top.linkTo(contentRef.bottom)
        scope.run {
            bottom.linkTo(parent.bottom, 24.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
