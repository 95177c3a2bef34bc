/*
 * Singleton navigation destination body that shows the ComposeTextUtils settings screen with zero
 * flags. The scope, back stack entry and incoming flags go unused.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import flightsetting.ui.ComposeTextUtils

object SettingsNavDestination : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(thisComposable: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        ComposeTextUtils.SettingsScreen(composer, 0)
    }
}
