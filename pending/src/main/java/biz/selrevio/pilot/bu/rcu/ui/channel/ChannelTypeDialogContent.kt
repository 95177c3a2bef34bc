/*
 * Renders a Card that contains ChannelCardGridContent for the given option pairs, view model and
 * channel. Before that, it lets Compose skip the whole group when the incoming flags allow it.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import biz.selrevio.protocol.bu.rcu.RCChannel

class ChannelTypeDialogContent(
    private val list: List<Pair<String, String>>,
    private val onDismiss: () -> Unit,
    private val viewModel: ChannelViewModel,
    private val channel: RCChannel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the bits in 0xb are tested. With changed = 2 the result is 2, so the body is
        // skipped if the composer is skipping. With changed = 3 the result is 3, so the Card is
        // always emitted.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Card {
            ChannelCardGridContent(
                list = list,
                onDismiss = onDismiss,
                viewModel = viewModel,
                channel = channel
            )
        }
    }
}
