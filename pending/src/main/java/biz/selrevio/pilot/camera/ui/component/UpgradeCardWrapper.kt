/*
 * Draws the upgrade card, skipping its body when Compose allows. Otherwise all four captured
 * values go to an UpgradeCardContent, which becomes the card's content.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import upgrade.CameraUpgradeInfo

internal class UpgradeCardWrapper(
    private val cameraUpgradeInfo: State<CameraUpgradeInfo>,
    private val camaraUpgradeInfoArray: Array<String>,
    private val onCancelCallback: (() -> Unit)?,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerFlags: Int) {
        // Only masked flags equal to 2 permit skipping; flags 3 mask to 3 and always draw.
        val skipGroup = (composerFlags and 0xB) == 0x2
        val isSkipping = skipGroup && composer.skipping
        if (isSkipping) {
            composer.skipToGroupEnd()
            return
        }
        // Mask 0x1F has bits 0 to 4 set, the same positions as the five leading null arguments.
        Card(
            null,
            null,
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(
                composer,
                -2094142383,
                UpgradeCardContent(cameraUpgradeInfo, camaraUpgradeInfoArray, onCancelCallback, dirty)
            ),
            composer,
            196608,
            0x1F
        )
    }
}
