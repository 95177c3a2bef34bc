/*
 * Captures the arguments of one FlightSettingComposables.CheckboxItem call so it can be run later
 * as a (Composer, Int) function.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import flightsetting.ui.FlightSettingComposables

internal class CheckboxWrapper(
    private val name: String,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val scale: Float,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The composerFlags received here are ignored. The saved changed mask is replayed with bit 0
     * forced on through updateChangedFlags.
     */
    override fun invoke(composer: Composer, composerFlags: Int) {
        FlightSettingComposables.CheckboxItem(
            name,
            checked,
            onCheckedChange,
            scale,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
