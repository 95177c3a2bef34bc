/*
 * Captures every argument of a SettingItem call and replays the call when invoked with a Composer.
 * These are the title, current value, choice array, popup and title widths, anchor gravity, fill
 * flag and nullable onClick. The changed argument given to invoke is ignored; the captured
 * changedFlags, with the lowest bit set, pass through y_2.r along with defaultFlags.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.ui.common.component.AnchorPosition

internal class PopupSettingItemContent(private val modifier: Modifier,
                                       private val title: String,
                                       private val value: String,
                                       private val array: Array<String>,
                                       private val popWidth: Float,
                                       private val titleWidth: Float,
                                       private val gravity: AnchorPosition,
                                       private val fillWidth: Boolean,
                                       private val onClick: ((String) -> Unit)?,
                                       private val changedFlags: Int,
                                       private val defaultFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // All values are fixed at construction, so showing a new title or value requires building
        // a new instance.
        SettingItem(modifier, title, value, array, popWidth, titleWidth, gravity, fillWidth, onClick, composer, y_2.r(changedFlags or 1), defaultFlags)
    }
}
