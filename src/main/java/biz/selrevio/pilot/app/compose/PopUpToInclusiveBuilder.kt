package biz.selrevio.pilot.app.compose

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveBuilder : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        // NavigateToFpvBuilder copies inclusive into its options, which makes the pop of flightCheck inclusive.
        builder.inclusive = true
    }
}
