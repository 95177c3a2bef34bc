/*
 * Forwards the stored title, tip, value and change callback to ImageTransmitItem. It passes the
 * stored flags rather than the flags given to invoke.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import app.ui.screens.ImageTransmitItem

class ImageTransmitSettingContent(
    private val title: String,
    private val tip: String,
    private val `value`: String,
    private val changeCallback: (String) -> Unit,
    private val `changed`: Int,
    private val `default`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        var flags = this.changed
        // Bit 0 is forced on before the flags go to y_2.r. For example, stored flags of 6 become
        // 7. The default mask is passed through unchanged.
        val updatedFlags = y_2.r(flags or 1)
        flags = this.default
        ImageTransmitItem(
            this.title,
            this.tip,
            this.value,
            this.changeCallback,
            composer,
            updatedFlags,
            flags
        )
    }
}
