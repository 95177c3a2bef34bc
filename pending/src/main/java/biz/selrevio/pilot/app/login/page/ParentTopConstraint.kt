/*
 * Stateless constraint block that calls a on the given scope with that scope's own c member.
 */
package biz.selrevio.pilot.app.login.page

object ParentTopConstraint : (androidx.constraintlayout.compose.q) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.q) {
        constrainAs.a(constrainAs.c)
    }
}
