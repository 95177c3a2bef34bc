package biz.selrevio.pilot.app.compose

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * 导航到 fpv 时弹出 flightCheck（包含其自身）
 */
object NavigateToFpvBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        val popUpToBuilder: (PopUpToBuilder) -> Unit = PopUpToInclusiveBuilder
        // popUpTo throws IllegalArgumentException for an empty route; inclusive is reset to false
        // and then taken from the builder. PopUpToInclusiveBuilder always sets it, so the pop of
        // flightCheck is always inclusive.
        navOptionsBuilder.popUpTo("flightCheck", popUpToBuilder)
    }
}
