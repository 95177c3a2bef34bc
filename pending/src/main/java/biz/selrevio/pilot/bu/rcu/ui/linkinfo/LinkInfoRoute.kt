/*
 * Holds a navigation controller, a link-info view model and two integers, and renders
 * LinkInfoScreen with them when invoked with a Composer.
 */
package biz.selrevio.pilot.bu.rcu.ui.linkinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.navigation.d1_2
import screens.LinkInfoScreen
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModel

internal class LinkInfoRoute(
    private val navController: d1_2,
    private val viewModel: LinkInfoViewModel,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of the stored changed value is set before it goes through y_2.r, and the
        // incoming flags are not used.
        LinkInfoScreen(navController, viewModel, composer, y_2.r(changed or 1), defaults)
    }
}
