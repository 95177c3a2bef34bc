/*
 * Renders EnableClickable with the captured enable flag and click callback. The arguments go in an
 * unusual order: flags first, then composer, onClick and enable. The stored changed value, with
 * bit 0 set, replaces the ignored invoke flags.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.EnableClickable

class EnableClickableContent(
    private val enable: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        EnableClickable(
            updateChangedFlags(changed or 0x1),
            composer,
            onClick,
            enable,
        )
    }
}
