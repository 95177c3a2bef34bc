/*
 * Binds a navigation controller and view model into a composable lambda that shows
 * ControlChannelScreen with both when invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlChannelViewModel

fun controlChannelScreenContent(
    navController: NavController,
    viewModel: ControlChannelViewModel,
): @Composable () -> Unit ={
    ControlChannelScreen(navController = navController, viewModel = viewModel)
}
