/*
 * Holds a NavController, a ChannelViewModel and two Int values so that ChannelScreen can be
 * invoked later as a (Composer, Int) function. invoke ignores its flags argument and sends the
 * stored changed value, with its lowest bit set, through updateChangedFlags. defaultMask is passed
 * through unchanged.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import screens.ChannelScreen

class ChannelScreenHost(
    private val navController: NavController,
    private val viewModel: ChannelViewModel,
    private val changed: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ChannelScreen(navController, viewModel, composer, updateChangedFlags(changed or 1), defaultMask)
    }
}
