/*
 * Composable body showing obstacle-avoidance info for isE900, skipping itself when Compose reports
 * no change.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import screens.showObstacleAvoidanceInfo

class E900SectionContent(
    private val isE900: Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Masked value 2 means unchanged and not forced; flags 3 carries the force bit and runs.
        if ((flags and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // Example: changed 48 gives 48 shr 3 = 6, and 6 and 0xe = 6.
        showObstacleAvoidanceInfo(isE900, composer, changed shr 3 and 0xe)
    }
}
