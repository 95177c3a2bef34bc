/*
 * Draws the debug navigation screen with the given controller and selection state as a (Composer,
 * Int) content function.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

import screens.AppSettingScreens

internal class DebugNavigationContent(
    private val navController: NavController,
    private val selectedItem: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // The screen is drawn unless the masked flags equal 0b0010 and the composer is skipping;
        // in that case the group is skipped and the earlier output is kept.
        if ((int and 0b1011) != 0b0010 || !composer.skipping) {
            AppSettingScreens.DebugNavigation(navController, selectedItem, composer, 56)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
