package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Content lambda delegating to [ClickableLabel] with the captured arguments
 * and a pre-captured [outerChanged] value.
 */
class ButtonContent(
    private val text: String,
    private val onClick: () -> Unit,
    private val outerChanged: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit set on outerChanged marks a forced call, so the label recomposes on this
        // call instead of skipping.
        ClickableLabel(
            text,
            onClick,
            composer,
            updateChangedFlags(outerChanged or 1),
        )
    }
}
