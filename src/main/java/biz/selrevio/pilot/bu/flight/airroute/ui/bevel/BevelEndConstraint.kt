package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Mirror of BevelStartConstraint pinned to the parent end; keep both top links matching so the two
 * stay level.
 */
internal class BevelEndConstraint(
    private val enableHide: MutableState<Boolean>,
    private val settingRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrained: ConstrainScope) {
        constrained.run {
            // Sits at the top of the parent while the settings are hidden, otherwise below them.
            top.linkTo(if (enableHide.value) parent.top else settingRef.bottom)
            end.linkTo(parent.end)
        }
    }
}
