@file:JvmName("g_2")

package org.slf4j.helpers

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import androidx.compose.foundation.layout.f3_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.runtime.y_2
import androidx.lifecycle.r
import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo
import biz.selrevio.pilot.business.flight.flightsetting.ui.CanNotUpgradeDialogConfirm
import biz.selrevio.pilot.business.flight.flightsetting.ui.CanNotUpgradeDialogDismiss
import biz.selrevio.pilot.business.flight.flightsetting.ui.DismissFileDialogAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.DownloadDialogDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.DownloadUpgradeAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.EscListContent
import biz.selrevio.pilot.business.flight.flightsetting.ui.FileSelectedHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlDisposableEffect
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlInitCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlListBuilder
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlSettingRestart
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightSettingDisposableEffect
import biz.selrevio.pilot.business.flight.flightsetting.ui.ListButtonClickAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ListButtonContents
import biz.selrevio.pilot.business.flight.flightsetting.ui.ProgressDialogConfirmAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ProgressDialogDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ShowDownloadDialogAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ShowFileDialogAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpdateTypeDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpdateTypeSelectAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpgradeConfirmClick
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpgradeConfirmDismissAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.UpgradeTipConfirmAction
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import callbacks.NoArgAction
import callbacks.ValueCallback
import com.reebot.unigcs.R
import app.ui.screens.SettingsComposablesKt
import dialogs.DialogsKt
import effects.EffectKey
import errors.ComposeErrors
import extras.EmptyCreationExtras
import factories.ViewModelFactories
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import keyevents.KeyEventHandler
import keyevents.ViewKeyEvents
import kotlinx.coroutines.flow.s2_2
import owners.ComposeOwners
import providers.ViewModelProviders
import states.StateFactory

/**
 * When i is 0 and composer.H() returns true, the whole body is skipped and composer.V() runs
 * instead. Any nonzero i forces the body to run.
 */
fun FlightControlSettingScreen(composer: p?, i: Int) {
    composer as w_2

    composer.c0(704378540)
    if (i != 0 || !composer.H()) {
        composer.b0(1890788296)
        // Throws IllegalStateException when no ViewModelStoreOwner is available, before any view
        // model is created.
        val viewModelStoreOwner = ComposeOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModelFactory = ViewModelFactories.create(viewModelStoreOwner, composer)
        composer.b0(1729797275)

        // An owner that is an r supplies its defaultViewModelCreationExtras. Any other owner gets
        // EmptyCreationExtras.INSTANCE.
        val viewModel = ViewModelProviders.get(
            FlightControlSettingViewModel::class.java,
            viewModelStoreOwner,
            null,
            viewModelFactory,
            if (viewModelStoreOwner is r) viewModelStoreOwner.defaultViewModelCreationExtras else EmptyCreationExtras.INSTANCE,
            composer
        )

        composer.u(false)
        composer.u(false)

        val settingViewModel = viewModel as FlightControlSettingViewModel

        val ESCListState = SettingsComposablesKt.collectState(settingViewModel.escList, composer)
        val escISInShow = SettingsComposablesKt.collectState(settingViewModel.escInShow, composer)
        val context = composer.n(androidx.compose.ui.platform.a2_2.b) as Context

        // Index 0 is the release update label and index 1 the beta label. FlightControlListBuilder
        // receives the array in this order.
        val tabs = arrayOf(
            androidx.work.impl.model.f_2.v0(R.string.flight_esc_update, composer),
            androidx.work.impl.model.f_2.v0(R.string.flight_esc_update_beta, composer)
        )

        composer.b0(-492369756)
        // Each state below follows one pattern. When the stored value is the empty marker o_2.a, a
        // new state is created and stored with n0, otherwise the stored one is reused. Initial
        // values are false for the flags, "" for the file path and null for pendingServerPath.
        var updateTypeDialogVisible = composer.Q()
        val emptyNode = o_2.a
        if (updateTypeDialogVisible === emptyNode) {
            updateTypeDialogVisible = StateFactory.createState(false, y4.a)
            composer.n0(updateTypeDialogVisible)
        }
        composer.u(false)
        val updateTypeDialogVisibleState = updateTypeDialogVisible as x1

        composer.b0(-492369756)
        var tipDialogVisible = composer.Q()
        if (tipDialogVisible === emptyNode) {
            tipDialogVisible = StateFactory.createState(false, y4.a)
            composer.n0(tipDialogVisible)
        }
        composer.u(false)
        val tipDialogVisibleState = tipDialogVisible as x1

        composer.b0(-492369756)
        var updateFlag = composer.Q()
        if (updateFlag === emptyNode) {
            updateFlag = StateFactory.createState(false, y4.a)
            composer.n0(updateFlag)
        }
        composer.u(false)
        val updateFlagState = updateFlag as x1

        composer.b0(-492369756)
        var fileDialogVisible = composer.Q()
        if (fileDialogVisible === emptyNode) {
            fileDialogVisible = StateFactory.createState(false, y4.a)
            composer.n0(fileDialogVisible)
        }
        composer.u(false)
        val fileDialogVisibleState = fileDialogVisible as x1

        composer.b0(-492369756)
        var selectedFilePath = composer.Q()
        if (selectedFilePath === emptyNode) {
            selectedFilePath = StateFactory.createState("", y4.a)
            composer.n0(selectedFilePath)
        }
        composer.u(false)
        val selectedFilePathState = selectedFilePath as x1

        composer.b0(-492369756)
        var confirmDialogVisible = composer.Q()
        if (confirmDialogVisible === emptyNode) {
            confirmDialogVisible = StateFactory.createState(false, y4.a)
            composer.n0(confirmDialogVisible)
        }
        composer.u(false)
        val confirmDialogVisibleState = confirmDialogVisible as x1

        composer.b0(-492369756)
        var progressDialogVisible = composer.Q()
        if (progressDialogVisible === emptyNode) {
            progressDialogVisible = StateFactory.createState(false, y4.a)
            composer.n0(progressDialogVisible)
        }
        composer.u(false)
        val progressDialogVisibleState = progressDialogVisible as x1

        // upgradeProgress.value must be an s2_2. Any other type throws ClassCastException here,
        // and the same holds for escDownloadState at the next collect.
        val progressState = SettingsComposablesKt.collectState(settingViewModel.upgradeProgress.value as s2_2, composer)

        val flowState = SettingsComposablesKt.collectState(settingViewModel.showUpgradeTip, composer)
        val upgradeInfoState = SettingsComposablesKt.collectState(settingViewModel.upgradeInfo, composer)

        val escDownloadState = SettingsComposablesKt.collectState(settingViewModel.escDownloadState.value as s2_2, composer)

        composer.b0(-492369756)
        var pendingServerPath = composer.Q()
        if (pendingServerPath === emptyNode) {
            pendingServerPath = StateFactory.createState(null, y4.a)
            composer.n0(pendingServerPath)
        }
        composer.u(false)
        val pendingServerPathState = pendingServerPath as x1

        composer.b0(-492369756)
        var downloadDialogVisible = composer.Q()
        if (downloadDialogVisible === emptyNode) {
            downloadDialogVisible = StateFactory.createState(false, y4.a)
            composer.n0(downloadDialogVisible)
        }
        composer.u(false)
        val downloadDialogVisibleState = downloadDialogVisible as x1

        y_2.d(EffectKey.INSTANCE, FlightControlInitCoroutine(settingViewModel, null), composer)
        y_2.a(EffectKey.INSTANCE, FlightControlDisposableEffect(settingViewModel), composer)

        composer.b0(280482034)
        // The tip dialog needs both showUpgradeTip true and a non-null upgradeInfo. With null info
        // nothing is emitted even when the flag is set.
        if (flowState.value as Boolean) {
            val upgradeInfo = upgradeInfoState.value as UpgradeInfo?
            if (upgradeInfo != null) {
                SettingsComposablesKt.UpgradeTipDialog(
                    upgradeInfo,
                    UpgradeTipConfirmAction(settingViewModel),
                    null,
                    ShowDownloadDialogAction(settingViewModel, downloadDialogVisibleState),
                    composer,
                    8,
                    4
                )
            }
        }
        composer.u(false)

        // DownloadDialog is called in both branches under different group keys. The hidden call
        // passes false and nulls, and when the dialog is visible but upgradeInfo is null no dialog
        // call is made.
        if (downloadDialogVisibleState.value as Boolean) {
            composer.b0(280482373)
            val upgradeInfo = upgradeInfoState.value as UpgradeInfo?
            if (upgradeInfo != null) {
                SettingsComposablesKt.DownloadDialog(
                    true,
                    upgradeInfo,
                    SettingsComposablesKt.collectStateWithInitial(settingViewModel.downloadProgress, 0.0f, composer),
                    DownloadUpgradeAction(upgradeInfo, context, settingViewModel, selectedFilePathState, confirmDialogVisibleState, downloadDialogVisibleState),
                    DownloadDialogDismissAction(settingViewModel, downloadDialogVisibleState),
                    composer,
                    70,
                    0
                )
            }
            composer.u(false)
        } else {
            composer.b0(280483460)
            SettingsComposablesKt.DownloadDialog(false, null, null, null, null, composer, 6, 0x1E)
            composer.u(false)
        }

        composer.b0(280483505)
        if (tipDialogVisibleState.value as Boolean) {
            val cannotUpgradeText = androidx.work.impl.model.f_2.v0(R.string.flight_armed_not_upgrade, composer)
            val confirmText = androidx.work.impl.model.f_2.v0(R.string.confirm, composer)

            // The callback is rebuilt only when composer.h reports a change in
            // tipDialogVisibleState or no callback is stored yet. Otherwise the stored instance is
            // reused.
            composer.b0(1157296644)
            val dismissChanged = composer.h(tipDialogVisibleState)
            var dismissLambda = composer.Q()
            if (dismissChanged || dismissLambda === emptyNode) {
                dismissLambda = CanNotUpgradeDialogDismiss(tipDialogVisibleState)
                composer.n0(dismissLambda)
            }
            composer.u(false)
            val dismiss = dismissLambda as NoArgAction

            composer.b0(1157296644)
            val confirmChanged = composer.h(tipDialogVisibleState)
            var confirmLambda = composer.Q()
            if (confirmChanged || confirmLambda === emptyNode) {
                confirmLambda = CanNotUpgradeDialogConfirm(tipDialogVisibleState)
                composer.n0(confirmLambda)
            }
            composer.u(false)
            val confirm = confirmLambda as NoArgAction

            DialogsKt.OptionDialog(
                "",
                cannotUpgradeText,
                "",
                confirmText,
                null,
                dismiss,
                confirm,
                composer,
                390,
                16
            )
        }

        if (ViewModelUtilsKt.readStateInGroup(composer, false, 280483941, updateTypeDialogVisibleState) as Boolean) {
            val title = androidx.work.impl.model.f_2.v0(R.string.rcu_update_type, composer)
            val netOption = androidx.work.impl.model.f_2.v0(R.string.rcu_update_net, composer)
            val localOption = androidx.work.impl.model.f_2.v0(R.string.rcu_update_local, composer)

            // selectUpdateType is built anew on every pass, unlike the dismiss and selection
            // callbacks, which are stored.
            val selectUpdateType = UpdateTypeSelectAction(
                context,
                pendingServerPathState,
                settingViewModel,
                updateFlagState
            )

            composer.b0(1157296644)
            val dismissChanged = composer.h(updateTypeDialogVisibleState)
            var dismissLambda = composer.Q()
            if (dismissChanged || dismissLambda === emptyNode) {
                dismissLambda = UpdateTypeDismissAction(updateTypeDialogVisibleState)
                composer.n0(dismissLambda)
            }
            composer.u(false)

            composer.b0(511388516)
            // The callback captures both states, so a change in either one rebuilds it.
            val selectionChanged = composer.h(updateTypeDialogVisibleState) or composer.h(fileDialogVisibleState)
            var selectionLambda = composer.Q()
            if (selectionChanged || selectionLambda === emptyNode) {
                selectionLambda = ShowFileDialogAction(updateTypeDialogVisibleState, fileDialogVisibleState)
                composer.n0(selectionLambda)
            }
            composer.u(false)

            DialogsKt.OptionDialog(
                title,
                "",
                netOption,
                localOption,
                selectUpdateType,
                dismissLambda as NoArgAction,
                selectionLambda as NoArgAction,
                composer,
                48,
                0
            )
        }

        if (ViewModelUtilsKt.readStateInGroup(composer, false, 280484883, fileDialogVisibleState) as Boolean) {
            val selectFileTitle = androidx.work.impl.model.f_2.v0(R.string.select_file, composer)

            composer.b0(1157296644)
            val dismissChanged = composer.h(fileDialogVisibleState)
            var dismissLambda = composer.Q()
            if (dismissChanged || dismissLambda === emptyNode) {
                dismissLambda = DismissFileDialogAction(fileDialogVisibleState)
                composer.n0(dismissLambda)
            }
            composer.u(false)
            val dismiss = dismissLambda as NoArgAction

            composer.b0(1618982084)
            // The callback captures three states, and a change in any one rebuilds it.
            val selectionChanged = composer.h(fileDialogVisibleState) or composer.h(selectedFilePathState) or
                composer.h(confirmDialogVisibleState)
            var selectionLambda = composer.Q()
            if (selectionChanged || selectionLambda === emptyNode) {
                selectionLambda = FileSelectedHandler(selectedFilePathState, confirmDialogVisibleState, fileDialogVisibleState)
                composer.n0(selectionLambda)
            }
            composer.u(false)

            DialogsKt.SelectFileDialog(
                0,
                composer,
                selectFileTitle,
                dismiss,
                selectionLambda as ValueCallback
            )
        }

        if (ViewModelUtilsKt.readStateInGroup(composer, false, 280485256, confirmDialogVisibleState) as Boolean) {
            // Paths containing "filename=" are cut at that marker, and all others at "/". The full
            // path is the third argument in both branches.
            val filePath = if (kotlin.text.d0_2.R0(selectedFilePathState.value as CharSequence, "filename=", false)) {
                kotlin.text.d0_2.F1(
                    selectedFilePathState.value as String,
                    "filename=",
                    selectedFilePathState.value as String
                )
            } else {
                kotlin.text.d0_2.F1(
                    selectedFilePathState.value as String,
                    "/",
                    selectedFilePathState.value as String
                )
            }
            val title = androidx.work.impl.model.f_2.v0(R.string.flight_esc_firmware_upgrade, composer)
            val connectionValidator = UpgradeConfirmClick(
                confirmDialogVisibleState,
                progressDialogVisibleState,
                settingViewModel,
                selectedFilePathState,
                pendingServerPathState
            )

            composer.b0(1157296644)
            val dismissChanged = composer.h(confirmDialogVisibleState)
            var dismissLambda = composer.Q()
            if (dismissChanged || dismissLambda === emptyNode) {
                dismissLambda = UpgradeConfirmDismissAction(confirmDialogVisibleState)
                composer.n0(dismissLambda)
            }
            composer.u(false)
            val dismiss = dismissLambda as NoArgAction

            showUpgradeConfirm(title, filePath, connectionValidator, dismiss, composer, 0, 0)
        }

        if (ViewModelUtilsKt.readStateInGroup(composer, false, 280485950, progressDialogVisibleState) as Boolean) {
            DialogsKt.UpgradeProgressDialog(
                progressState,
                true,
                ProgressDialogConfirmAction(progressDialogVisibleState, settingViewModel),
                ProgressDialogDismissAction(progressDialogVisibleState, settingViewModel),
                composer,
                48,
                0
            )
        }

        composer.u(false)

        val columnModifier = androidx.compose.foundation.s_2.w(
            q3_2.c,
            androidx.compose.foundation.s_2.u(composer)
        )
        val colArrangement = m_2.c
        val colAlignment = androidx.compose.ui.b_2.n

        composer.b0(-483455358)
        val columnMeasurePolicy = g0_2.a(colArrangement, colAlignment, composer)

        composer.b0(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.q()

        val nodeConstructor = androidx.compose.ui.node.s_2.b
        val measureBlocks = androidx.compose.ui.layout.w_2.m(columnModifier)

        // Any applier that is not an e_2 reports invalidApplier and then throws
        // NullPointerException, so no layout is built.
        if (composer.a is androidx.compose.runtime.e_2) {
            composer.e0()
            if (composer.O) {
                composer.p(nodeConstructor)
            } else {
                composer.q0()
            }

            SettingsComposablesKt.setNodeValue(composer, columnMeasurePolicy, androidx.compose.ui.node.s_2.f)
            SettingsComposablesKt.setNodeValue(composer, localMap, androidx.compose.ui.node.s_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            // Store the key hash again only when it is new or changed
            if (composer.O || !DialogsKt.valueEquals(composer.Q(), compositeKeyHash)) {
                androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            androidx.activity.b_2.v(0, measureBlocks, l3_2(composer), composer, 2058660585)

            androidx.compose.foundation.layout.a_2.d(
                q3_2.h(androidx.compose.ui.p.b, 4f),
                composer
            )

            val escListModifier = q3_2.i(
                androidx.compose.ui.p.b,
                20f,
                140f
            )

            composer.b0(511388516)
            // The ESC list content is rebuilt when either the ESC list state or the download state
            // changes.
            val escListChanged = composer.h(ESCListState) or composer.h(escDownloadState)
            var escListItemsBuilder = composer.Q()
            if (escListChanged || escListItemsBuilder === emptyNode) {
                escListItemsBuilder = EscListContent(ESCListState, escDownloadState)
                composer.n0(escListItemsBuilder)
            }
            composer.u(false)

            androidx.compose.foundation.lazy.p.a(
                escListModifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                escListItemsBuilder as ValueCallback,
                composer,
                6,
                0xFE
            )

            z_2.b(
                ListButtonClickAction(settingViewModel),
                q3_2.h(androidx.compose.ui.p.b, 28f),
                false,
                null,
                null,
                null,
                null,
                f3_2(8.0f, 2.0f, 8.0f, 2.0f),
                null,
                ListButtonContents.label,
                composer,
                817889328,
                0x17C
            )

            // The second list receives the same state holders that the dialogs above read. Setting
            // them from its items is what shows those dialogs on the next pass.
            androidx.compose.foundation.lazy.p.a(
                androidx.compose.foundation.layout.a_2.x(
                    q3_2.f(
                        q3_2.i(
                            androidx.compose.ui.p.b,
                            25f,
                            218f
                        ),
                        1.0f
                    ),
                    0.0f,
                    4.0f,
                    0.0f,
                    0.0f,
                    13
                ),
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                FlightControlListBuilder(
                    escISInShow,
                    tabs,
                    settingViewModel,
                    updateFlagState,
                    pendingServerPathState,
                    updateTypeDialogVisibleState,
                    tipDialogVisibleState
                ),
                composer,
                6,
                0xFE
            )

            composer.u(false)
            composer.u(true)
            composer.u(false)
            composer.u(false)

            // This is a second disposable effect, registered after the layout and separate from
            // the one at the top. Both use EffectKey.INSTANCE as key.
            y_2.a(EffectKey.INSTANCE, FlightSettingDisposableEffect(settingViewModel), composer)
        } else {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
    } else {
        composer.V()
    }

    // When y() returns a group, its d receives FlightControlSettingRestart holding the current i,
    // so a restart reruns with the same argument.
    val endRestartGroup = composer.y()
    if (endRestartGroup != null) {
        endRestartGroup.d = FlightControlSettingRestart(i)
    }
}

fun dispatchKeyEventCompat(
    keyEventDispatcherComponent: KeyEventHandler?,
    decorView: android.view.View?,
    window: android.view.Window.Callback?,
    keyEvent: KeyEvent
): Boolean {
    // With no handler, nothing is dispatched on any API level.
    if (keyEventDispatcherComponent == null) return false

    // From API 28 the handler alone decides. Below that it is reached only through the final
    // fallback, never for Activity or Dialog windows.
    if (Build.VERSION.SDK_INT >= 28) {
        return keyEventDispatcherComponent.handleKeyEvent(keyEvent)
    }

    // Older platforms: offer the event to the action bar menu handler or the dialog key listener before the window
    if (window is Activity) {
        val activity = window
        activity.onUserInteraction()
        val activityWindow = activity.window
        // 8 is Window.FEATURE_ACTION_BAR and 82 is KeyEvent.KEYCODE_MENU, so only the menu key on
        // a window with an action bar is offered to the action bar first.
        if (activityWindow.hasFeature(8)) {
            val actionBar = activity.actionBar
            if (keyEvent.keyCode == 82 && actionBar != null) {
                // The lookup runs once per process. hasCachedMethod is set even when getMethod
                // fails, so a missing method is never searched again and cachedMethod stays null.
                // The Method resolved from the first action bar class seen is reused for every
                // later call.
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
                        // A null or false result, or an access or invocation failure, falls
                        // through to the window instead of consuming the event.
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

        // Order matters: the window gets the event first, then dispatchBeforeHierarchy on the
        // decor view, and only then KeyEvent.dispatch with the activity as receiver. Returning
        // early at any step keeps later handlers from seeing the event.
        return if (activityWindow.superDispatchKeyEvent(keyEvent)) {
            true
        } else {
            val targetView = activityWindow.decorView
            if (ViewKeyEvents.dispatchBeforeHierarchy(targetView, keyEvent)) {
                true
            } else {
                // decorView may be null here. A null view passes a null dispatcher state to
                // KeyEvent.dispatch.
                keyEvent.dispatch(activity, targetView?.keyDispatcherState, activity)
            }
        }
    }

    if (window is android.app.Dialog) {
        val dialog = window
        // mOnKeyListener is a private Dialog field read through reflection. cachedFlag is set
        // whether or not the field was found, so a failed lookup is not retried and cachedField
        // stays null.
        if (!cachedFlag) {
            try {
                cachedField = android.app.Dialog::class.java.getDeclaredField("mOnKeyListener").apply {
                    setAccessible(true)
                }
            } catch (ignored: NoSuchFieldException) {
            }
            cachedFlag = true
        }

        // When the field is missing or unreadable, onKeyListener is null and the event goes
        // straight to the dialog window.
        val onKeyListener = cachedField?.let {
            try {
                it.get(dialog) as android.content.DialogInterface.OnKeyListener?
            } catch (ignored: IllegalAccessException) {
                null
            }
        }

        // The dialog's key listener sees the event before the window, and a true return ends
        // dispatch there.
        if (onKeyListener != null && onKeyListener.onKey(dialog, keyEvent.keyCode, keyEvent)) {
            return true
        }

        val dialogWindow = dialog.window
        return if (dialogWindow.superDispatchKeyEvent(keyEvent)) {
            true
        } else {
            val targetView = dialogWindow.decorView
            if (ViewKeyEvents.dispatchBeforeHierarchy(targetView, keyEvent)) {
                true
            } else {
                keyEvent.dispatch(dialog, targetView?.keyDispatcherState, dialog)
            }
        }
    }

    // Used when the callback is neither an Activity nor a Dialog. The decor view is tried first
    // and the handler last, and a null decorView skips straight to the handler.
    return when {
        decorView != null && ViewKeyEvents.dispatchBeforeHierarchy(decorView, keyEvent) -> true
        keyEventDispatcherComponent.handleKeyEvent(keyEvent) -> true
        else -> false
    }
}

/**
 * These four caches are process-wide top-level fields. Each flag is set once after its first
 * lookup and never reset.
 */
@JvmField
var hasCachedMethod: Boolean = false

@JvmField
var cachedMethod: Method? = null

@JvmField
var cachedFlag: Boolean = false

@JvmField
var cachedField: Field? = null
