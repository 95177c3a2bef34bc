/*
 * Captures the arguments of one FlightSettingComposables.SelectableItem call, including its
 * enabled flag, so it can be re-run as a (Composer, Int) function.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import flightsetting.ui.FlightSettingComposables

internal class SelectableItemWrapper(
    private val name: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val scale: Float,
    private val enabled: Boolean,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming composerFlags are dropped. The stored changed mask is replayed with bit 0 set
     * via updateChangedFlags.
     */
    override fun invoke(composer: Composer, composerFlags: Int) {
        FlightSettingComposables.SelectableItem(
            name,
            selected,
            onClick,
            scale,
            enabled,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
