/*
 * Composable content that shows ObstacleAvoidanceHint for the captured isE900 flag.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.ObstacleAvoidanceHint

internal class E900SettingContent(private val isE900: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * The p2 argument is ignored; the captured changed flags are passed on with bit 0 set.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ObstacleAvoidanceHint(isE900, p1, updateChangedFlags(changed or 1))
    }
}
