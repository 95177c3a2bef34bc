/*
 * Wraps one call to ImageTransmitScreens.ImageTransmitScreen with the navigation controller and
 * view model captured at construction, so it can be invoked again unchanged.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.d1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import screens.ImageTransmitScreens

class ImageTransmitScreenContent(
    private val navController: d1_2,
    private val viewModel: ImageTransmitViewModel,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The flags argument is unused; changed gets 0x1 set and default passes through as given.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ImageTransmitScreens.ImageTransmitScreen(
            navController,
            viewModel,
            composer,
            updateChangedFlags(changed or 0x1),
            default
        )
    }
}
