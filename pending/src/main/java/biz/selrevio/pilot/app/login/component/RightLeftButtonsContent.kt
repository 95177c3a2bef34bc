/*
 * Keeps the arguments of a TwoLineLinks call, the right-hand text, its click text and handler,
 * then the left click text and handler. It replays that call whenever invoked with a composer.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import screens.TwoLineLinks

class RightLeftButtonsContent(
    private val modifier: Modifier,
    private val rightText: String,
    private val rightClickText: String,
    private val onRightClick: () -> Unit,
    private val leftClickText: String,
    private val onLeftClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Argument order must match TwoLineLinks exactly: right values before left ones. The changed
     * flag is ORed with 1 and passed through y_2.r, so 8 becomes 9.
     */
    override fun invoke(composer: Composer, i: Int) {
        TwoLineLinks(
            modifier,
            rightText,
            rightClickText,
            onRightClick,
            leftClickText,
            onLeftClick,
            composer,
            y_2.r(changed or 1),
            defaultFlags
        )
    }
}
