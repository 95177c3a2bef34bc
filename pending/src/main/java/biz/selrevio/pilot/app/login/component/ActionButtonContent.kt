/*
 * Stores the arguments of one LoginTextButton call and runs that call again each time this object
 * is invoked as a (Composer, Int) lambda, so the button can be recomposed from the captured values
 * alone.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import screens.LoginTextButton

class ActionButtonContent(
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val cacheIconShow: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming Int is not read; changed gets its lowest bit set before y_2.r (changed 4
     * becomes 5, 5 stays 5), and defaultFlags is forwarded untouched.
     */
    override fun invoke(composer: Composer, i: Int) {
        LoginTextButton(
            modifier,
            text,
            enabled,
            cacheIconShow,
            onClick,
            composer,
            y_2.r(changed or 1),
            defaultFlags
        )
    }
}
