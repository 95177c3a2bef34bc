/*
 * Navigation destination body that shows the debug home screen with zero flags, ignoring the
 * scope, back stack entry and incoming flags.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import screens.AppSettingScreens

class DebugNavDestination() : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(thisComposable: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        AppSettingScreens.DebugHome(composer, 0)
    }

    // Added for the rebuild: DebugComposables reads the single instance as INSTANCE.
    companion object {
        @JvmField
        val INSTANCE = DebugNavDestination()
    }
}
