/*
 * Constraint block for the icon placed beside a button label: one anchor is linked to the label
 * reference with 8 and 4, and two others are linked to anchors of the parent taken from
 * constrainAs.c with 0.0f and 6.
 */
package biz.selrevio.pilot.app.login.component

import androidx.constraintlayout.compose.q
import androidx.constraintlayout.compose.r
import constraints.AnchorLinks

class ButtonTextConstraints(
    private val buttonText: r
) : (q) -> Unit {

    override fun invoke(constrainAs: q) {
        AnchorLinks.linkToReference(constrainAs.f, buttonText.b, 8, 4)
        val parent = constrainAs.c
        AnchorLinks.linkToParent(constrainAs.e, parent.c, 0.0f, 6)
        AnchorLinks.linkToParent(constrainAs.g, parent.e, 0.0f, 6)
    }
}
