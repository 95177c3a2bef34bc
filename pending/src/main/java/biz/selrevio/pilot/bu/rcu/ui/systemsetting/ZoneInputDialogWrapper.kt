/*
 * Replays one DeadZoneItem call with the captured tip, value, bounds and callback; the stored
 * changed mask gets bit 1 through y_2.r, default passes through, and the changedFlags given at
 * call time are not used.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import app.ui.screens.DeadZoneItem

internal class ZoneInputDialogWrapper(
    private val tip: String,
    private val value: String?,
    private val minInput: Int,
    private val maxInput: Int,
    private val onClick: (String) -> Unit,
    private val changed: Int,
    private val default: Int
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changedFlags: Int) {
        DeadZoneItem(
            tip,
            value,
            minInput,
            maxInput,
            onClick,
            composer,
            androidx.compose.runtime.y_2.r(changed or 1),
            default
        )
    }
}
