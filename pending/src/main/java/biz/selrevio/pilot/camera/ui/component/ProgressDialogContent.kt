/*
 * Draws the progress dialog's card unless Compose allows skipping. Otherwise all six captured
 * values go to a ProgressDialogCardContent, which becomes the card's content.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import biz.selrevio.pilot.ui.common.component.ComponentDefaults
import biz.selrevio.pilot.ui.common.component.ComponentSize

internal class ProgressDialogContent(
    private val title: String,
    private val dirty: Int,
    private val onProgressDialogDismiss: () -> Unit,
    private val message: String,
    private val onCancel: (() -> Unit)?,
    private val progress: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, composerFlags: Int) {
        // Only masked flags equal to 2 may skip: flags 2 yield 2, while flags 3 yield 3 and always
        // draw.
        val skipGroup = (composerFlags and 0xB) == 0x2
        val isSkipping = skipGroup && composer.skipping
        if (isSkipping) {
            composer.skipToGroupEnd()
            return
        }
        // In the final mask 0x1C, bits 2, 3 and 4 are set, the same positions as the three null
        // arguments.
        Card(
            ComponentDefaults.sizeModifier(ComponentSize.SMALL),
            ComponentDefaults.getContentColor(composer),
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(
                composer,
                -945202278,
                ProgressDialogCardContent(title, dirty, onProgressDialogDismiss, message, onCancel, progress)
            ),
            composer,
            196608,
            0x1C
        )
    }
}
