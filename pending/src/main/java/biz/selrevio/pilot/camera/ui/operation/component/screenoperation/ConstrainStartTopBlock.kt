/*
 * Links two anchors of a ConstraintLayout child to two anchors of its parent, and sets no other
 * constraints.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainStartTopBlock : (ConstrainScope) -> Unit {
    override fun invoke(t: ConstrainScope) {
        val parent = t.parent
        t.e.linkTo(parent.c)
        t.d.linkTo(parent.b)
    }
}
