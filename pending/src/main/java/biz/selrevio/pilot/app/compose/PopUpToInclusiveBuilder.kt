package biz.selrevio.pilot.app.compose

import androidx.navigation.w1_2

object PopUpToInclusiveBuilder : (w1_2) -> Unit {
    override fun invoke(builder: w1_2) {
        // NavigateToFpvBuilder copies a into its f, which makes the pop of flightCheck inclusive.
        builder.a = true
    }
}
