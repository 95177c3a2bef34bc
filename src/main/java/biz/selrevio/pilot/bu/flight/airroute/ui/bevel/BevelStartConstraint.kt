package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Reads enableHide on every call, so the top link follows the flag's current value, not its value
 * at construction.
 */
internal class BevelStartConstraint(
    private val enableHide: MutableState<Boolean>,
    private val settingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrained: ConstrainScope) {
        constrained.run {
            // Sits at the top of the parent while the settings are hidden, otherwise below them.
            top.linkTo(if (enableHide.value) parent.top else settingRef.bottom)
            start.linkTo(parent.start)
        }
    }
}
