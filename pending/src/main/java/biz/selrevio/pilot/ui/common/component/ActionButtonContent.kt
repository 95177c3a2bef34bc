/*
 * Replays an ActionButton call as a Composer-and-flags function, using the arguments captured at
 * construction. invoke ignores its own flags and forwards the stored changed and default values
 * instead.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import button.ActionButton

/**
 * Recomposes the action button with the captured arguments.
 */
class ActionButtonContent(
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val text: String,
    private val enabled: Boolean,
    private val colors: ButtonColors,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 forces bit 0 on before updateChangedFlags, so a stored changed of 4 goes on
        // as 5; default is forwarded unchanged.
        ActionButton(modifier, onClick, text, enabled, colors, content, composer, updateChangedFlags(changed or 1), default)
    }
}
