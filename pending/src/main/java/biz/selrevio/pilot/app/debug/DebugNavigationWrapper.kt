/*
 * Calls the same debug navigation screen as a (Composer, Int) function. Unlike the content
 * version, it has no skip check and takes its flags from the constructor, with the lowest bit set.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController

import screens.AppSettingScreens

class DebugNavigationWrapper(
    private val navController: NavController,
    private val selectedItem: MutableState<String>,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        AppSettingScreens.DebugNavigation(navController, selectedItem, composer, updateChangedFlags(changed or 1))
    }
}
