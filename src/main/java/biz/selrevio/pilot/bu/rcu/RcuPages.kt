/*
 * Five composable screens for the RCU routes, each taking its view model from hiltViewModel
 * (scoped to the current back-stack entry by default) and laying everything out in a full-size
 * column centred horizontally. Two pages turn a view model StateFlow into Compose State with
 * collectAsState and hand it to a lazy list builder, so the list recomposes when the flow emits.
 * The main and interconnection pages call their view model's clear when they leave composition.
 * Each back action is built from the NavHostController passed in.
 */
package biz.selrevio.pilot.bu.rcu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import biz.selrevio.pilot.bu.rcu.ui.component.TitleBar
import biz.selrevio.pilot.bu.rcu.ui.interconnection.LazyListPopulator
import biz.selrevio.pilot.bu.rcu.ui.interconnection.NavigateBackAction
import biz.selrevio.pilot.bu.rcu.ui.rcumain.RegisterReceiverListenerCoroutine
import biz.selrevio.pilot.bu.rcu.ui.receiver.ReceiverLazyListContent
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.OptimalStartCardContent
import biz.selrevio.pilot.bu.rcu.ui.systemsetting.PopBackStackAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlChannelViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.StateFlow
import biz.selrevio.pilot.bu.rcu.ui.receiver.NavigateBackAction as ReceiverNavigateBackAction

// Route pages of RcuNavGraph (page_rcu_main, page_receiver_setting, page_system_setting,
// page_inter_connection, page_inter_connection_control_channel): each shows the title bar with the
// page's back action and the page's own content.

@Composable
fun RcuMainPage(
    navController: NavHostController,
    viewModel: RcuViewModel = hiltViewModel()
) {
    // Keyed on Unit, so it is set up once per entry into composition; onDispose runs clear() when
    // the page leaves composition, not on recomposition.
    DisposableEffect(Unit) {
        onDispose { viewModel.clear() }
    }
    // Keyed on Unit, the listener coroutine starts once and is cancelled when the page leaves
    // composition.
    LaunchedEffect(Unit, block = RegisterReceiverListenerCoroutine(viewModel))
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.flight_remote_control), onBack = { navController.popBackStack() })
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ReceiverSettingPage(
    navController: NavHostController,
    viewModel: ReceiverSettingViewModel = hiltViewModel()
) {
    // The element type is not checked at runtime (hence the suppression above), so
    // ReceiverLazyListContent must cope with whatever the flow actually holds.
    val receivers = (viewModel.receiversState as StateFlow<List<*>>).collectAsState()
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_import_mode_pwm_map), onBack = ReceiverNavigateBackAction(navController))
        LazyColumn(content = ReceiverLazyListContent(receivers, viewModel))
    }
}

@Composable
fun SystemSettingPage(
    navController: NavHostController,
    viewModel: SystemSettingViewModel = hiltViewModel()
) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_import_mode_system), onBack = PopBackStackAction(navController))
        // Passes the enclosing ColumnScope, so the card content is laid out inside this column.
        OptimalStartCardContent(this)
    }
}

@Composable
fun InterConnectionPage(
    navController: NavHostController,
    viewModel: InterConnectionViewModel = hiltViewModel()
) {
    // As on the main page, clear() runs only when this page leaves composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.clear() }
    }
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_multi_desc_title), onBack = NavigateBackAction(navController))
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun InterConnectionControlChannelPage(
    navController: NavHostController,
    viewModel: ControlChannelViewModel = hiltViewModel()
) {
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // the current modes; the element cast is unchecked.
    val modes = (viewModel.appStateState as StateFlow<List<ChannelControlledMode>>).collectAsState()
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_import_mode_channel), onBack = NavigateBackAction(navController))
        // The populator gets the State itself, not a snapshot list, so reading it inside the list
        // builder tracks later emissions.
        LazyColumn(content = LazyListPopulator(modes))
    }
}
