/*
 * Constraint block tied to one reference: it links the scope's f to that reference's b, then links
 * e and g to two values read from the scope's c.
 */
package biz.selrevio.pilot.app.login.page

class TextConstraint(
    private val text: androidx.constraintlayout.compose.r
) : (androidx.constraintlayout.compose.q) -> Unit {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.q) {

        g.a_2.B(constrainAs.f, text.b, 8, 4)
        val c = constrainAs.c
        g.a_2.A(constrainAs.e, c.c, 0.0f, 6)
        g.a_2.A(constrainAs.g, c.e, 0.0f, 6)
    }
}
