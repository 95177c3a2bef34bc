/*
 * Renders the flight check route by calling FlightCheck with two values cast to x1<Boolean> and a
 * NavigateToFpvAction built on the controller. For each value, whatever Q returns is used unless
 * it is the o_2.a sentinel. In that case t1 builds a new one, from true for the first value and
 * false for the second, with the same policy, and passes it to n0 before use.
 */
package biz.selrevio.pilot.app.compose

import androidx.compose.animation.t_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.navigation.d1_2
import androidx.navigation.m_2
import biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck.FlightCheck
import m9.x_2

class FlightCheckRouteContent(
    private val navController: d1_2,
) : (t_2, m_2, p, Int) -> Unit {
    override fun invoke(
        scope: t_2,
        backStackEntry: m_2,
        composer: p,
        fixed: Int,
    ) {
        val composerImpl = composer as w_2
        composerImpl.b0(-492369756)
        var collected = composerImpl.Q()
        val empty = androidx.compose.runtime.o_2.a
        val policy = y4.a
        // Compared by reference, so only that exact sentinel object leads to a new value; any
        // other result is used as is.
        if (collected === empty) {
            collected = x_2.t1(true, policy)
            composerImpl.n0(collected)
        }
        composerImpl.u(false)
        val confirmFlight = collected as x1<Boolean>

        composerImpl.b0(-492369756)
        var collected2 = composerImpl.Q()
        if (collected2 === empty) {
            collected2 = x_2.t1(false, policy)
            composerImpl.n0(collected2)
        }
        composerImpl.u(false)
        FlightCheck(
            confirmFlight,
            null,
            collected2 as x1<Boolean>,
            null,
            NavigateToFpvAction(navController),
            null,
            null,
            composerImpl,
            3510,
            96
        )
    }
}
