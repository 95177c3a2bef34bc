/*
 * Navigation destination body that shows RcuDebugScreen with a view model passed in at
 * construction. The animated scope, back stack entry and incoming changed flags are all ignored,
 * and a fixed flag value is passed to the screen instead.
 */
package biz.selrevio.pilot.app.debug

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import composables.RcuDebugScreen
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel

internal class RcuDebugNavDestination(private val rcuDebugViewModel: RcuDebugViewModel) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
        override fun invoke(
            thisComposable: AnimatedContentScope,
            it: NavBackStackEntry,
            composer: Composer,
            changed: Int
        ) {
            // The view model is created outside the destination and shared with the screen
            RcuDebugScreen(rcuDebugViewModel, composer, 0b1000)

        }
    }
