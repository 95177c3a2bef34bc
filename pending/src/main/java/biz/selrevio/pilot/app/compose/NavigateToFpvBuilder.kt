package biz.selrevio.pilot.app.compose

import androidx.navigation.h1_2
import androidx.navigation.w1_2

/**
 * 导航到 fpv 时弹出 flightCheck（包含其自身）
 */
object NavigateToFpvBuilder : (h1_2) -> Unit {
    override fun invoke(navOptionsBuilder: h1_2) {
        val popUpToBuilder: (w1_2) -> Unit = PopUpToInclusiveBuilder
        if (kotlin.text.d0_2.g1("flightCheck")) {
            throw IllegalArgumentException("Cannot pop up to an empty route")
        }
        navOptionsBuilder.e = "flightCheck"
        navOptionsBuilder.d = -1
        // f is reset to false and then overwritten with popUpTo.a. PopUpToInclusiveBuilder always
        // sets a to true, so f always ends true.
        navOptionsBuilder.f = false
        val popUpTo = w1_2()
        popUpToBuilder(popUpTo)
        navOptionsBuilder.f = popUpTo.a
        navOptionsBuilder.g = popUpTo.b
    }
}
