/*
 * Navigation destination body for RcuDebugScreen2, holding a view model supplied from outside, so
 * every composition through this object uses that one instance. The scope, back stack entry and
 * incoming flags are unused, and fixed flags are passed on.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import composables.RcuDebugScreen2
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel

internal class RcuDebugScreenDestination(private val rcuDebugViewModel: RcuDebugViewModel) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        thisComposable: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        RcuDebugScreen2(rcuDebugViewModel = rcuDebugViewModel, composer, 0b1000)

    }
}
