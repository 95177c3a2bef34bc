/*
 * Holds a NavController and a ControlProtectViewModel. When invoked inside composition, it draws
 * ControlProtectScreen with them, so the screen can be passed around as an object.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.screens.ControlProtectScreen
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectViewModel

class ControlProtectScreenWrapper(
        private val navController: NavController,
        private val viewModel: ControlProtectViewModel
) {
        @Composable
        operator fun invoke() {
                ControlProtectScreen(
                        navController = navController,
                        viewModel = viewModel
                )
        }
}
