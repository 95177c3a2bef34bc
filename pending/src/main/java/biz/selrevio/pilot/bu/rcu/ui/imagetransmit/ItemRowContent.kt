/*
 * Wraps one call to ImageTransmitScreens.SettingItem, holding a setting row's title, tip, shown
 * value, completion flag, option array, select switch and click callback for repeated invocation.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.ImageTransmitScreens

class ItemRowContent(
    private val title: String,
    private val tip: String,
    private val value: String,
    private val setComplete: Boolean,
    private val array: Array<String>,
    private val enableSelect: Boolean,
    private val onClick: (Int) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * onClick takes an Int and is passed straight through; the incoming flags are ignored in
     * favour of the captured ones.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ImageTransmitScreens.SettingItem(
            title,
            tip,
            value,
            setComplete,
            array,
            enableSelect,
            onClick,
            composer,
            updateChangedFlags(changed or 0x1),
            default
        )
    }
}
