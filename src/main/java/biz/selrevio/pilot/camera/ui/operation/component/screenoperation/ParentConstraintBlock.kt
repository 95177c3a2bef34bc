/*
 * Constraint block that pins an element's end edge to its parent's start edge and its top to the
 * parent's top.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            val parentRef = parent
            // Linking end to the parent's start places the element just outside the parent's start
            // side, not inside it.
            end.linkTo(parentRef.start)
            top.linkTo(parentRef.top)
        }
    }
}
