/*
 * Six Compose pages for the remote-controller settings routes, each resolving its own Hilt view
 * model by default. Each page builds a full-size centred Column topped by a TitleBar whose back
 * action wraps the given controller. Pages with live data collect the view model's StateFlows with
 * collectAsState, so each emission recomposes the page, and they hand the resulting State objects
 * to a builder that lays out the list. Page lifetimes are tied to composition through
 * DisposableEffect keyed on Unit, which runs once when the page enters and disposes once when it
 * leaves.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import biz.selrevio.pilot.bu.rcu.ui.calibration.NavigateBackAction
import biz.selrevio.pilot.bu.rcu.model.ChannelInfo
import biz.selrevio.pilot.bu.rcu.ui.channel.ChannelLazyColumnBuilder
import biz.selrevio.pilot.bu.rcu.ui.channel.NavigateUpForwarder
import biz.selrevio.pilot.bu.rcu.ui.component.TitleBar
import biz.selrevio.pilot.bu.rcu.ui.controlprotect.ProtectListBuilder
import biz.selrevio.pilot.bu.rcu.ui.controlprotect.navigateBackAction
import biz.selrevio.pilot.bu.rcu.ui.imagetransmit.NavigateUpAction
import biz.selrevio.pilot.bu.rcu.ui.linkinfo.LinkInfoNavigateBack
import biz.selrevio.pilot.bu.rcu.ui.transmit.ConnectTypeSection
import biz.selrevio.pilot.bu.rcu.ui.transmit.InitTransmitCoroutine
import biz.selrevio.pilot.bu.rcu.ui.transmit.PopBackStackAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel
import biz.selrevio.protocol.bu.rcu.AirPlaneMode
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.RCChannel
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.StateFlow

// Route pages of RcuNavGraph (page_stick_calibration, page_data_transmit, page_channel_data,
// page_link_info, page_control_protect, page_image_transmit): each shows the title bar with the
// page's back action and the page's own content, and clears its view model when it leaves.

@Composable
fun CalibrationScreen(
    navController: NavHostController,
    viewModel: CalibrationViewModel = hiltViewModel()
) {
    // Because the effect is keyed on Unit, recomposition does not restart it, and clear runs
    // exactly once, when this page leaves composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.clear() }
    }
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The column holds only the title bar; no other calibration content is composed here.
        TitleBar(stringResource(id = R.string.overlay_stick_calibration_title), onBack = NavigateBackAction(navController))
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun TransmitScreen(
    navController: NavHostController,
    viewModel: TransmitViewModel = hiltViewModel()
) {
    DisposableEffect(Unit) {
        // This runs once as the page enters composition, inside the effect body rather than at
        // each recomposition. The disposal below is empty, so unlike the other clearing pages,
        // nothing is released when this one leaves.
        InitTransmitCoroutine(viewModel)
        onDispose { }
    }
    // The cast is unchecked because of erasure. If the flow held some other map type, the error
    // would appear only when entries are read below, not at this line.
    val connectTypes = (viewModel.connectTypeState as StateFlow<Map<DataTransferType, ConnectType>>).collectAsState()
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_import_mode_data_transfer), onBack = PopBackStackAction(navController))
        LazyColumn {
            // The map is flattened to a list of pairs so LazyColumn can index it. Rows follow the
            // map's iteration order, and an empty map shows only the title bar.
            items(connectTypes.value.toList()) { (transferType, connectType) ->
                ConnectTypeSection(transferType, connectType)()
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ChannelScreen(
    navController: NavHostController,
    viewModel: ChannelViewModel = hiltViewModel()
) {
    DisposableEffect(Unit) {
        onDispose { viewModel.clear() }
    }
    val channelInfoList = (viewModel.appStateState as StateFlow<List<ChannelInfo>>).collectAsState()
    val airPlaneMode = (viewModel.airPlaneModeState as StateFlow<AirPlaneMode>).collectAsState()
    val airPlaneModelChannel = (viewModel.channelState as StateFlow<RCChannel>).collectAsState()
    val channelValue = (viewModel.channelMapState as StateFlow<Map<RCChannel, Int?>>).collectAsState()
    // The dialog flags and edit targets are remembered, so they survive recomposition but start
    // over when the page is recreated. editChannel begins at CHANNEL_5 and editStrokeInfo at null.
    val showChannelTypeDialog = remember { mutableStateOf(false) }
    val editChannel = remember { mutableStateOf(RCChannel.CHANNEL_5) }
    val showStrokeInfoDialog = remember { mutableStateOf(false) }
    val editStrokeInfo = remember { mutableStateOf<ChannelInfo?>(null) }
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_import_mode_channel), onBack = NavigateUpForwarder(navController))
        // The builder receives the State and MutableState holders themselves rather than their
        // values. That lets it read the latest data and change the dialog state from inside the
        // list.
        LazyColumn(
            content = ChannelLazyColumnBuilder(
                channelInfoList, airPlaneMode, airPlaneModelChannel, channelValue, viewModel,
                showChannelTypeDialog, editChannel, showStrokeInfoDialog, editStrokeInfo
            )
        )
    }
}

@Composable
fun LinkInfoScreen(
    navController: NavHostController,
    viewModel: LinkInfoViewModel = hiltViewModel()
) {
    DisposableEffect(Unit) {
        onDispose { viewModel.clear() }
    }
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_sign_quality), onBack = LinkInfoNavigateBack(navController))
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun ControlProtectScreen(
    navController: NavController,
    viewModel: ControlProtectViewModel = hiltViewModel()
) {
    // Unlike most pages here, this one takes a plain NavController and registers no
    // DisposableEffect, so its view model is not cleared when the page leaves.
    val protectSettings = (viewModel.protectSettingsState as StateFlow<List<OOCProtectInfo>>).collectAsState()
    val protectEnable = (viewModel.enabledState as StateFlow<Boolean>).collectAsState()
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_import_mode_control_protect), onBack = navigateBackAction(navController))
        // Both collected states go to ProtectListBuilder, which produces the LazyColumn content
        // from the protection list and the enable flag.
        LazyColumn(content = ProtectListBuilder(protectSettings, protectEnable))
    }
}

@Composable
fun ImageTransmitScreen(
    navController: NavHostController,
    viewModel: ImageTransmitViewModel = hiltViewModel()
) {
    // This follows the same lifetime rule as the calibration page: clear runs once, on leaving
    // composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.clear() }
    }
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        TitleBar(stringResource(id = R.string.rcu_import_mode_image_transmission), onBack = NavigateUpAction(navController))
    }
}
