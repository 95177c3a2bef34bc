/*
 * Captures the arguments of a TitledValueField call for a nullable Float and replays it each time
 * it is invoked with a Composer, with bit 0 of the stored changed mask set.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.screens.TitledValueField

class FloatFieldContent(
    val modifier: Modifier,
    val title: String,
    val value: Float?,
    val onValueChange: (Float?) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    // Re-runs the composable when its scope restarts
    override fun invoke(composer: Composer, flags: Int) {
        TitledValueField(modifier, title, value, onValueChange, composer, updateChangedFlags(changed or 0x1))
    }
}
