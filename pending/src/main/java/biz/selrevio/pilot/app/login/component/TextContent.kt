/*
 * Replays a ComposeTextUtils.TextLabel call for the captured text. Here the flag comes first and
 * the composer and text follow, with no default flags argument.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import flightsetting.ui.ComposeTextUtils

class TextContent(
    private val text: String,
    private val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        ComposeTextUtils.TextLabel(
            y_2.r(changed or 1),
            composer,
            text
        )
    }
}
