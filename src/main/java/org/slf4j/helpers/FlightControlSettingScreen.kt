/*
 * Builds a Compose screen for upgrading the ESC list. The screen reads view-model flows for the
 * ESC list, upgrade info and progress, and keeps dialog visibility flags in remembered states. It
 * hands those same state objects to action objects, so one dialog's action can close it and open
 * the next: download or file selection leads to confirm, and confirm leads to progress. The file
 * also holds a key-event dispatch helper. That helper tries platform-specific paths and caches
 * reflective lookups in four top-level vars shared by every call.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.KeyEventDispatcher
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.StateFlow
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.business.flight.flightsetting.ui.CanNotUpgradeDialogDismiss
import biz.selrevio.pilot.business.flight.flightsetting.ui.DismissFileDialogAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.DownloadDialogDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.DownloadUpgradeAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.EscListContent
import biz.selrevio.pilot.business.flight.flightsetting.ui.FileSelectedHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlDisposableEffect
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlInitCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlListBuilder
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightSettingDisposableEffect
import biz.selrevio.pilot.business.flight.flightsetting.ui.ListButtonClickAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ListButtonContents
import biz.selrevio.pilot.business.flight.flightsetting.ui.ProgressDialogConfirmAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ProgressDialogDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ShowDownloadDialogAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ShowUpdateTypeAndFileDialog
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpdateTypeDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ApplySelectedNodeAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpgradeConfirmClick
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpgradeConfirmDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpgradeTipConfirmAction
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R
import messages.EscNode
import app.ui.screens.DownloadDialog
import app.ui.screens.UpgradeTipDialog
import dialogs.OptionDialog
import dialogs.SelectFileDialog
import dialogs.UpgradeProgressDialog
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Which dialogs show depends only on the flags and flows read below, in this order: upgrade tip,
 * download, cannot-upgrade tip, update type, file picker, confirm and progress, then the list
 * layout.
 */
@Composable
fun FlightControlSettingScreen() {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its flows.
    val settingViewModel: FlightControlSettingViewModel = hiltViewModel()

    val ESCListState = settingViewModel.escList.collectAsState()
    val escISInShow = settingViewModel.escInShow.collectAsState()
    val context = LocalContext.current

    // Both tab labels are resolved on every composition and are read only by
    // FlightControlListBuilder below.
    val tabs = arrayOf(
        stringResource(R.string.flight_esc_update),
        stringResource(R.string.flight_esc_update_beta)
    )

    // Each state below is created once and then reused. Initial values are false for the flags,
    // "" for the file path and null for pendingServerPath.
    val updateTypeDialogVisibleState = remember { mutableStateOf(false) }
    val tipDialogVisibleState = remember { mutableStateOf(false) }
    val updateFlagState = remember { mutableStateOf(false) }
    val fileDialogVisibleState = remember { mutableStateOf(false) }
    val selectedFilePathState = remember { mutableStateOf("") }
    val confirmDialogVisibleState = remember { mutableStateOf(false) }
    val progressDialogVisibleState = remember { mutableStateOf(false) }

    // Reading .value of these collected states during composition makes the screen recompose
    // whenever the view model emits.
    val progressState = settingViewModel.upgradeProgress.collectAsState()

    val flowState = settingViewModel.showUpgradeDialog.collectAsState()
    val upgradeInfoState = settingViewModel.upgradeInfo.collectAsState()

    val escDownloadState = settingViewModel.temperatureUnitFlow.collectAsState()

    // Later calls view this state through casts to MutableState<Any?>, but it stays the same
    // object, so any value written through those views is read back here as EscNode?.
    val pendingServerPathState = remember { mutableStateOf<EscNode?>(null) }
    val downloadDialogVisibleState = remember { mutableStateOf(false) }

    // Both effects are keyed on Unit, so the launched block starts once when the screen enters
    // composition, and the disposable effect's cleanup runs when the screen leaves.
    LaunchedEffect(Unit, FlightControlInitCoroutine(settingViewModel))
    DisposableEffect(Unit, FlightControlDisposableEffect(settingViewModel))

    // The cast requires showUpgradeDialog to hold a Boolean, and the tip dialog also needs a
    // non-null upgradeInfo, so a true flag with null info shows nothing.
    if (flowState.value as Boolean) {
        val upgradeInfo = upgradeInfoState.value as UpgradeInfo?
        if (upgradeInfo != null) {
            UpgradeTipDialog(
                upgradeInfo,
                UpgradeTipConfirmAction(settingViewModel),
                null,
                ShowDownloadDialogAction(settingViewModel, downloadDialogVisibleState)
            )
        }
    }

    // DownloadDialog is called in both branches. The hidden call passes false and nulls, and when
    // the dialog is visible but upgradeInfo is null no dialog call is made.
    if (downloadDialogVisibleState.value) {
        // Download progress starts at 0.0f until the flow supplies a value; DownloadUpgradeAction
        // also holds the confirm flag and file path, which gives a second route to the confirm
        // dialog besides file selection.
        val upgradeInfo = upgradeInfoState.value as UpgradeInfo?
        if (upgradeInfo != null) {
            DownloadDialog(
                true,
                upgradeInfo,
                settingViewModel.downloadProgress.collectAsState(0.0f),
                DownloadUpgradeAction(upgradeInfo, context, settingViewModel, selectedFilePathState as MutableState<String?>, confirmDialogVisibleState, downloadDialogVisibleState),
                DownloadDialogDismissAction(settingViewModel, downloadDialogVisibleState)
            )
        }
    } else {
        DownloadDialog(false, null, null, {}, {})
    }

    // The confirm action here is null, and both trailing callbacks are built from the same action
    // type on tipDialogVisibleState.
    if (tipDialogVisibleState.value) {
        val cannotUpgradeText = stringResource(R.string.flight_armed_not_upgrade)
        val confirmText = stringResource(R.string.confirm)
        OptionDialog(
            "",
            cannotUpgradeText,
            "",
            confirmText,
            null,
            CanNotUpgradeDialogDismiss(tipDialogVisibleState),
            CanNotUpgradeDialogDismiss(tipDialogVisibleState)
        )
    }

    // ShowUpdateTypeAndFileDialog is the only action outside the file dialog that receives
    // fileDialogVisibleState, so the file picker is reached through this option dialog.
    if (updateTypeDialogVisibleState.value) {
        val title = stringResource(R.string.rcu_update_type)
        val netOption = stringResource(R.string.rcu_update_net)
        val localOption = stringResource(R.string.rcu_update_local)

        // ApplySelectedNodeAction shares pendingServerPathState and updateFlagState with the list
        // builder below, so a node it applies is seen by the list and by UpgradeConfirmClick.
        val selectUpdateType = ApplySelectedNodeAction(
            context,
            pendingServerPathState as MutableState<Any?>,
            settingViewModel,
            updateFlagState as MutableState<Any?>
        )

        OptionDialog(
            title,
            "",
            netOption,
            localOption,
            selectUpdateType,
            UpdateTypeDismissAction(updateTypeDialogVisibleState),
            ShowUpdateTypeAndFileDialog(updateTypeDialogVisibleState, fileDialogVisibleState)
        )
    }

    // FileSelectedHandler holds the path, confirm and file flags, so choosing a file can store the
    // path, open the confirm dialog and close this one in one step.
    if (fileDialogVisibleState.value) {
        val selectFileTitle = stringResource(R.string.select_file)
        SelectFileDialog(
            selectFileTitle,
            DismissFileDialogAction(fileDialogVisibleState),
            FileSelectedHandler(selectedFilePathState, confirmDialogVisibleState, fileDialogVisibleState)
        )
    }

    if (confirmDialogVisibleState.value) {
        // Paths containing "filename=" are cut at that marker, and all others at "/". The full
        // path is the fallback in both branches.
        val filePath = if (selectedFilePathState.value.contains("filename=")) {
            // For example, "x/filename=esc.bin" gives "esc.bin", "/sdcard/fw/esc.bin" takes the
            // other branch and also gives "esc.bin", and "esc.bin" with no slash comes back
            // unchanged.
            selectedFilePathState.value.substringAfterLast("filename=", selectedFilePathState.value)
        } else {
            selectedFilePathState.value.substringAfterLast("/", selectedFilePathState.value)
        }
        val title = stringResource(R.string.flight_esc_firmware_upgrade)
        // Among the actions on this screen, only UpgradeConfirmClick receives
        // progressDialogVisibleState apart from the progress dialog's own actions, so the progress
        // dialog opens only after this confirm step.
        val connectionValidator = UpgradeConfirmClick(
            confirmDialogVisibleState,
            progressDialogVisibleState,
            settingViewModel,
            selectedFilePathState,
            pendingServerPathState
        )
        B(title, filePath, connectionValidator, UpgradeConfirmDismissAction(confirmDialogVisibleState))
    }

    if (progressDialogVisibleState.value) {
        UpgradeProgressDialog(
            progressState,
            true,
            ProgressDialogConfirmAction(progressDialogVisibleState, settingViewModel),
            ProgressDialogDismissAction(progressDialogVisibleState, settingViewModel)
        )
    }

    // The outer Column scrolls vertically, so each nested LazyColumn must get a finite max height
    // through heightIn; an unbounded lazy list inside a vertical scroll fails at measure time.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(4.dp))

        // The list content reads the ESC list together with the temperatureUnitFlow state that is
        // named escDownloadState, and it is capped at 140.dp.
        LazyColumn(Modifier.heightIn(20.dp, 140.dp), content = EscListContent(ESCListState, escDownloadState))

        Button(
            ListButtonClickAction(settingViewModel),
            Modifier.height(28.dp),
            contentPadding = PaddingValues(8.0.dp, 2.0.dp, 8.0.dp, 2.0.dp),
            content = ListButtonContents.label
        )

        // This builder is the only caller here, apart from those dialogs' own actions, that
        // receives the update-type and tip flags, along with the pending node and update flag.
        LazyColumn(
            Modifier.heightIn(25.dp, 218.dp).fillMaxWidth(1.0f).padding(top = 4.0.dp),
            content = FlightControlListBuilder(
                escISInShow,
                tabs,
                settingViewModel,
                updateFlagState,
                pendingServerPathState,
                updateTypeDialogVisibleState,
                tipDialogVisibleState
            )
        )
    }

    // This is a second disposable effect, registered after the layout and separate from
    // the one at the top. Both use Unit as key.
    DisposableEffect(Unit, FlightSettingDisposableEffect(settingViewModel))
}

/**
 * Returns true as soon as any handler consumes the event. On API 28 and later the component
 * handles it directly. An Activity or Dialog callback gets its own chain, and any other callback
 * tries the decor view and then the component.
 */
fun dispatchKeyEventCompat(
    keyEventDispatcherComponent: KeyEventDispatcher.Component?,
    decorView: android.view.View?,
    window: android.view.Window.Callback?,
    keyEvent: KeyEvent
): Boolean {
    // A null component means no path is tried at all, not even the window or the decor view.
    if (keyEventDispatcherComponent == null) return false

    // On API 28 and later, decorView and window are ignored entirely.
    if (Build.VERSION.SDK_INT >= 28) {
        return keyEventDispatcherComponent.superDispatchKeyEvent(keyEvent)
    }

    // Older platforms: offer the event to the action bar menu handler or the dialog key listener before the window
    if (window is Activity) {
        val activity = window
        activity.onUserInteraction()
        val activityWindow = activity.window
        // The reflective menu hook runs only when the window has feature 8, the key code is 82 and
        // an action bar exists. Otherwise the event goes straight to the window chain.
        if (activityWindow.hasFeature(8)) {
            val actionBar = activity.actionBar
            if (keyEvent.keyCode == 82 && actionBar != null) {
                // The lookup runs at most once. The flag is set even when the method is missing,
                // so later calls skip the search and find cachedMethod still null.
                if (!hasCachedMethod) {
                    try {
                        cachedMethod = actionBar.javaClass.getMethod(
                            "onMenuKeyEvent",
                            *arrayOf<Class<*>>(KeyEvent::class.java)
                        )
                    } catch (ignored: NoSuchMethodException) {
                    }
                    hasCachedMethod = true
                }
                val actionBarMethod = cachedMethod
                if (actionBarMethod != null) {
                    try {
                        // Only a non-null true result counts as handled. Access or invocation
                        // exceptions are swallowed, and the event then falls through to the
                        // window.
                        val handled = actionBarMethod.invoke(actionBar, *arrayOf<Any>(keyEvent))
                        if (handled != null && handled as Boolean) {
                            return true
                        }
                    } catch (ignored: IllegalAccessException) {
                    } catch (ignored: InvocationTargetException) {
                    }
                }
            }
        }

        // The fallback order is window super-dispatch, then dispatchBeforeHierarchy on the decor
        // view, then KeyEvent.dispatch with the activity as receiver and the decor view's
        // dispatcher state.
        return if (activityWindow.superDispatchKeyEvent(keyEvent)) {
            true
        } else {
            val targetView = activityWindow.decorView
            if (KeyEventDispatcher.dispatchBeforeHierarchy(targetView, keyEvent)) {
                true
            } else {
                keyEvent.dispatch(activity, targetView?.keyDispatcherState, activity)
            }
        }
    }

    if (window is android.app.Dialog) {
        val dialog = window
        // The declared field is looked up and made accessible once. cachedFlag is set even when
        // the lookup throws, so cachedField stays null from then on.
        if (!cachedFlag) {
            try {
                cachedField = android.app.Dialog::class.java.getDeclaredField("mOnKeyListener").apply {
                    setAccessible(true)
                }
            } catch (ignored: NoSuchFieldException) {
            }
            cachedFlag = true
        }

        // This is null when the field was not found, the read failed or no listener is set, and in
        // each of those cases the listener step is skipped.
        val onKeyListener = cachedField?.let {
            try {
                it.get(dialog) as android.content.DialogInterface.OnKeyListener?
            } catch (ignored: IllegalAccessException) {
                null
            }
        }

        // A listener that returns true ends dispatch; if it returns false, the event continues to
        // the dialog's window as it would with no listener.
        if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.keyCode, keyEvent)) {
            return true
        }

        // The non-null assertion requires the dialog to have a window, and a dialog without one
        // throws here instead of returning false.
        val dialogWindow = dialog.window!!
        return if (dialogWindow.superDispatchKeyEvent(keyEvent)) {
            true
        } else {
            val targetView = dialogWindow.decorView
            if (KeyEventDispatcher.dispatchBeforeHierarchy(targetView, keyEvent)) {
                true
            } else {
                keyEvent.dispatch(dialog, targetView?.keyDispatcherState, dialog)
            }
        }
    }

    // This branch is reached only for callbacks that are neither an Activity nor a Dialog. The
    // decor view goes first when present, then the component's super-dispatch.
    return when {
        decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent) -> true
        keyEventDispatcherComponent.superDispatchKeyEvent(keyEvent) -> true
        else -> false
    }
}

/**
 * Together with cachedMethod, this flag separates "not yet looked up" from "looked up but not
 * found", because a null method alone cannot tell those apart.
 */
var hasCachedMethod: Boolean = false

/**
 * This holds the action bar menu method from the first lookup and is reused for every later call,
 * whatever action bar class those calls pass in.
 */
var cachedMethod: Method? = null

/**
 * This is the Dialog counterpart of hasCachedMethod, and it is set after the first field lookup
 * whether or not that lookup succeeds.
 */
var cachedFlag: Boolean = false

/**
 * This holds the accessible Dialog listener field, and it stays null for good if the first lookup
 * threw NoSuchFieldException.
 */
var cachedField: Field? = null
