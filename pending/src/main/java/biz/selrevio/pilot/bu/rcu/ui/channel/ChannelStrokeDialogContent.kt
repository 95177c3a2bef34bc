/*
 * Holds the stroke info, the dismiss callback and the flags so that the detail sheet can be
 * composed again.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.bu.rcu.model.ChannelInfo
import screens.ScreenComponents

/**
 * Recomposition callback that renders the channel stroke dialog content again.
 */
class ChannelStrokeDialogContent(
    private val strokeInfo: ChannelInfo,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, mask: Int) {
        // The incoming mask is ignored. changed gets bit 1 set before it goes through y_2.r.
        ScreenComponents.ChannelDetailSheetContent(strokeInfo, onDismiss, composer, y_2.r(changed or 1))
    }
}
