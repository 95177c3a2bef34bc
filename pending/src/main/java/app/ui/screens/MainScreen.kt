package app.ui.screens

import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import biz.selrevio.pilot.app.compose.BackHandlerAction
import biz.selrevio.pilot.app.compose.CancelDownloadAction
import biz.selrevio.pilot.app.compose.ConfirmationDialogContent
import biz.selrevio.pilot.app.compose.DismissExitDialog
import biz.selrevio.pilot.app.compose.DownloadUpgradeAction
import biz.selrevio.pilot.app.compose.ExitAppAction
import biz.selrevio.pilot.app.compose.ExitConfirmDialogWrapper
import biz.selrevio.pilot.app.compose.ExitConfirmHandler
import biz.selrevio.pilot.app.compose.HideOverlayDialogAction
import biz.selrevio.pilot.app.compose.LifecycleObserverEffect
import biz.selrevio.pilot.app.compose.NavHostBuilder
import biz.selrevio.pilot.app.compose.OpenOverlayPermissionAction
import biz.selrevio.pilot.app.compose.ShowDownloadDialogAction
import biz.selrevio.pilot.app.compose.UpgradeConfirmAction
import biz.selrevio.pilot.app.compose.loginRefreshLoop
import biz.selrevio.pilot.app.compose.loginStartupCheck
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import biz.selrevio.pilot.app.viewmodels.AppViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Written for the rebuild (missing from the first commit): the app's root screen, put together
 * from the first commit's pieces of it in biz.selrevio.pilot.app.compose. The main NavHost starts
 * at "droneHome" (NavHostBuilder: droneHome, flightCheck, home, fpv, the camera file route and
 * bevel); system back goes through BackHandlerAction while the screen shown leaves it to the app
 * (fpv hands it over with setAppBackEnable); on the root route it asks for exit confirmation
 * (ConfirmDialog over ExitConfirmHandler) unless direct exit is set. At start the stored login is
 * checked (loginStartupCheck) and re-checked once a minute (loginRefreshLoop); the camera floating
 * window follows the activity's lifecycle (LifecycleObserverEffect); the overlay permission is asked
 * for while it is missing (ConfirmationDialog); a new app version found by the view model's upgrade
 * check is offered (UpgradeTipDialog, then DownloadDialog).
 */
@Composable
fun MainScreen(
    appViewModel: AppViewModel = hiltViewModel(),
    userViewModel: UserViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    val bevelViewModel: BevelRouteViewModel = hiltViewModel()

    val enableCreateBevelRoute = remember { mutableStateOf(false) }
    val floatingDisplay = remember { mutableStateOf(false) }
    val disPlayExitConfirm = remember { mutableStateOf(false) }
    val displayOverlayDialog = remember { mutableStateOf(!Settings.canDrawOverlays(context)) }
    val showUpgradeTip = remember { mutableStateOf(true) }
    val showDownloadDialog = remember { mutableStateOf(false) }
    var appBackEnable by remember { mutableStateOf(true) }

    // The view model's settings flow is the stored "exit directly" flag.
    @Suppress("UNCHECKED_CAST")
    val exitAppDirectlyState = (appViewModel.settings as Flow<Boolean>).collectAsState(false)
    val connectionState = appViewModel.cameras.collectAsState()
    val streamConnectStatus = appViewModel.cameraConnection.collectAsState()
    val newVersion by (appViewModel.flag as StateFlow<*>).collectAsState()
    val upgradeInfo by (appViewModel.optional as StateFlow<*>).collectAsState()
    val exitApp = remember(context) { ExitAppAction(context) }

    LaunchedEffect(Unit) { loginStartupCheck(userViewModel, context) }
    LaunchedEffect(Unit) { loginRefreshLoop(appViewModel, userViewModel) }
    DisposableEffect(lifecycleOwner) {
        LifecycleObserverEffect(lifecycleOwner, context, floatingDisplay, connectionState, streamConnectStatus, exitApp)(this)
    }
    BackHandler(
        appBackEnable,
        BackHandlerAction(navController, exitAppDirectlyState, disPlayExitConfirm, exitApp, appViewModel),
    )

    NavHost(
        navController,
        "droneHome",
        builder = NavHostBuilder(
            navController,
            enableCreateBevelRoute,
            floatingDisplay,
            { appBackEnable = it },
            bevelViewModel,
            appViewModel,
        ),
    )

    if (disPlayExitConfirm.value) {
        ExitConfirmDialogWrapper(
            DismissExitDialog(disPlayExitConfirm),
            ExitConfirmHandler(disPlayExitConfirm, appViewModel, scope, exitApp),
        )()
    }
    if (displayOverlayDialog.value) {
        ConfirmationDialogContent(
            HideOverlayDialogAction(displayOverlayDialog),
            OpenOverlayPermissionAction(context, displayOverlayDialog),
        )()
    }
    val info = upgradeInfo as UpgradeInfo?
    if (newVersion == true && info != null && showUpgradeTip.value) {
        UpgradeTipDialog(
            info,
            { showUpgradeTip.value = false },
            UpgradeConfirmAction(appViewModel, info),
            ShowDownloadDialogAction(showDownloadDialog),
        )
    }
    if (info != null) {
        DownloadDialog(
            showDownloadDialog.value,
            info,
            null,
            DownloadUpgradeAction(context, appViewModel, info, showDownloadDialog),
            CancelDownloadAction(appViewModel, showDownloadDialog),
        )
    }
}
