/*
 * Binds a navigation controller and view model into a composable lambda that shows
 * InterConnectionScreen with both, and nothing runs until the lambda is invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel

fun interConnectionScreenContent(
    navController: NavController,
    viewModel: InterConnectionViewModel,
): @Composable () -> Unit = {
    InterConnectionScreen(navController = navController, viewModel = viewModel)
}
