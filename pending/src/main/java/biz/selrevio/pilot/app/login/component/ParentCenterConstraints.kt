/*
 * Stateless single instance; TextWithIconContent applies it to the text reference's constraints.
 */
package biz.selrevio.pilot.app.login.component

import androidx.constraintlayout.compose.q

object ParentCenterConstraints : (q) -> Unit {

    override fun invoke(constrainAs: q) {
        constrainAs.a(constrainAs.c)
    }
}
