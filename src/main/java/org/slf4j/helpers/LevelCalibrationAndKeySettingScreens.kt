/*
 * Builds flight-setting and remote-control settings screens in Compose, along with a few small
 * helpers. L reads three view-model flows and keeps six remembered flags and a counter. It resets
 * them from the clearable result during composition and hands the same state objects to
 * ImuListLazyContent, so writes from either side show up on the next recomposition. M is a
 * text-input dialog that returns the edited string through confirmCallback. N switches between key
 * and dial panels through a tab row whose selection lives in one remembered state. The remaining
 * functions wrap rememberSaveable or write to standard error.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import biz.selrevio.pilot.ui.common.component.DismissCallbackInvoker
import biz.selrevio.pilot.ui.common.component.TabItem
import biz.selrevio.pilot.business.flight.flightsetting.ui.HideLevelCalibrationDialogAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.HideLevelCalibrationFailDialog
import biz.selrevio.pilot.business.flight.flightsetting.ui.HideLevelFailDialogAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ImuListLazyContent
import biz.selrevio.pilot.business.flight.flightsetting.ui.LevelCalibrationDialogDismissLambda
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.bu.rcu.ui.component.TitleBar
import biz.selrevio.pilot.bu.rcu.ui.keysetting.KeySettingNavigateBack
import biz.selrevio.pilot.bu.rcu.ui.keysetting.KeySettingType
import biz.selrevio.pilot.bu.rcu.ui.keysetting.TabSelectionChange
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel

import com.reebot.unigcs.R

@Composable
fun L(
    modifier: Modifier = Modifier,
) {
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so any other caller
    // in that scope asking for FlightControlSettingViewModel gets this same instance.
    val viewModel = hiltViewModel<FlightControlSettingViewModel>()

    // logList and tempUnit stay as State objects rather than unwrapped values, because
    // ImuListLazyContent takes State parameters and reads the current value itself.
    val logList = viewModel.logList.collectAsState()
    // Delegated with by, so reading saveClcBtnIsEnable below subscribes L itself. Every new
    // clearable value recomposes L and reruns the flag writes.
    val saveClcBtnIsEnable by viewModel.clearable.collectAsState()
    val tempUnit = viewModel.temperatureUnitFlow.collectAsState()

    // These use plain remember, so all seven values go back to their initial values if the
    // activity is recreated, unlike state kept through L0 or M0.
    val enableLevelBtn = remember { mutableStateOf(true) }
    val isShowConfirmDialog = remember { mutableStateOf(false) }
    val isHideLevelCalibrationDialog = remember { mutableStateOf(false) }
    val isShowLevelCalibrationFailDialog = remember { mutableStateOf(false) }
    val isShowLevelCorrectCompleteDialog = remember { mutableStateOf(false) }
    val isShowLevelCorrectFailDialog = remember { mutableStateOf(false) }
    // Starts at 1, and both the true and false outcomes put it back to 1. ImuListLazyContent
    // receives it as current.
    val counter = remember { mutableIntStateOf(1) }

    // The flow value is treated as three states: true, false and null. Null leaves every dialog
    // flag untouched. These writes happen during composition, so while the value stays true or
    // false they are applied again on every recomposition. For example, isShowConfirmDialog is
    // forced back to false each time.
    if (saveClcBtnIsEnable == true) {
        counter.intValue = 1
        isShowConfirmDialog.value = false
        enableLevelBtn.value = true
        // This flag is passed on as showCompleteDialog, so a true clearable value raises it there.
        isHideLevelCalibrationDialog.value = true
    }else{
        if (saveClcBtnIsEnable == false){
            counter.intValue = 1
            // On failure, counter goes back to 1 and the level button is enabled again, just as on
            // success. Only the dialog shown is different.
            isShowLevelCalibrationFailDialog.value = true
            isShowConfirmDialog.value = false
            enableLevelBtn.value = true
        }
    }

    // Composed only while this flag is true. Both callbacks are built around that same flag, and
    // remember keyed on the flag keeps each callback instance across recompositions.
    if (isShowLevelCorrectCompleteDialog.value) {
        n(
            "",
            stringResource(R.string.flight_level_correct_complete),
            null,
            stringResource(R.string.flight_ok),
            onDismiss = remember(isShowLevelCorrectCompleteDialog) { HideLevelCalibrationDialogAction(isShowLevelCorrectCompleteDialog) },
            onConfirm = remember(isShowLevelCorrectCompleteDialog) { LevelCalibrationDialogDismissLambda(isShowLevelCorrectCompleteDialog) }
        )
    }

    // Same pattern as the complete dialog, but gated on isShowLevelCorrectFailDialog. That is a
    // separate flag from isShowLevelCalibrationFailDialog, which the false branch above sets.
    if (isShowLevelCorrectFailDialog.value) {
        n(
            "",
            stringResource(R.string.flight_correct_level_fail),
            null,
            stringResource(R.string.flight_ok),
            onDismiss = remember(isShowLevelCorrectFailDialog) { HideLevelFailDialogAction(isShowLevelCorrectFailDialog) },
            onConfirm = remember(isShowLevelCorrectFailDialog) { HideLevelCalibrationFailDialog(isShowLevelCorrectFailDialog) }
        )
    }

    // The width is 95 percent of the parent. The same caller modifier is also passed into
    // ImuListLazyContent, so it is applied at two levels.
    Column(
        modifier = modifier
            .fillMaxWidth(0.95f)
            .wrapContentHeight()
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Every piece of state created above is handed over here, so ImuListLazyContent can read
        // and write the same flags that drive the dialogs at the top of L.
        LazyColumn(
            content = ImuListLazyContent(
                rawImuList = logList,
                temperatureUnit = tempUnit,
                modifier = modifier,
                showCorrectBtn = enableLevelBtn,
                viewModel = viewModel,
                showCorrectProgress = isShowConfirmDialog,
                showFailDialog = isShowLevelCalibrationFailDialog,
                current = counter,
                showCompleteDialog = isHideLevelCalibrationDialog,
                showLevelCalibrationCompleteDialog = isShowLevelCorrectCompleteDialog,
                showLevelCalibrationFailDialog = isShowLevelCorrectFailDialog,
            )
        )
    }
}


/**
 * The vararg inputs are forwarded with the spread operator. When any input differs from the
 * previous composition, the stored state is dropped and init runs again.
 */
@Composable
fun <T> L0(
    vararg inputs: Any?,
    stateSaver: Saver<T, out Any>,
    init: () -> MutableState<T>
): MutableState<T> {
    // The compose-runtime-saveable rememberSaveable for a MutableState (R8 merged the library's copy
    // into this class): the value saver is wrapped so that the whole state object is saved and
    // restored.
    return rememberSaveable(*inputs, stateSaver = stateSaver, key = null, init = init)
}

/**
 * confirmText and confirmChannel default to empty strings, so a dialog without them shows an empty
 * second line and starts with an empty text field.
 */
@Composable
fun M(
    title: String,
    confirmText: String = "",
    confirmChannel: String = "",
    showInput: Boolean = true,
    dismissCallback: () -> Unit,
    confirmCallback: (String) -> Unit,
) {
    // This is seeded from confirmChannel only on the first composition. Later changes to
    // confirmChannel are ignored while the dialog stays in composition. With showInput false,
    // submit passes the seed value unchanged.
    var channel by remember { mutableStateOf(confirmChannel) }
    // remember keyed on dismissCallback keeps one DismissCallbackInvoker until a different
    // callback instance is passed in.
    Dialog(
        onDismissRequest = remember(dismissCallback) {
            DismissCallbackInvoker(
                dismissCallback
            )
        },
        content = {
            Column {
                Text(
                    text = title,
                    style = TextStyle(fontSize = 16.sp, color = Color.White),
                    modifier = Modifier.padding(5.dp, 5.dp, 5.dp, 0.dp)
                )
                Text(
                    text = confirmText,
                    style = TextStyle(fontSize = 16.sp, color = Color.White),
                    modifier = Modifier.padding(5.dp)
                )
                if (showInput) {
                    TextField(
                        value = channel,
                        onValueChange = { channel = it },
                        modifier = Modifier.padding(5.dp)
                    )
                }
                // The buttons sit side by side and centred. The row has 5 dp of vertical padding,
                // and each button has 10 dp of padding around it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 5.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Submit only hands the current channel text to confirmCallback. Nothing here
                    // hides the dialog, so closing it is left to the caller.
                    Button(
                        modifier = Modifier
                            .padding(10.dp)
                            .wrapContentSize(),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonColors(
                            containerColor = Color(0xFFBE5941),
                            contentColor = Color.Transparent,
                            disabledContainerColor = Color(0xFF343B47),
                            disabledContentColor = Color(0xFF444b5a),
                        ),
                        onClick = { confirmCallback(channel) },
                    ) {
                        // The explicit White is needed because Button makes contentColor the
                        // default text colour, and that colour is Transparent here.
                        Text(
                            text = "submit",
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.None,
                            color = Color.White,
                        )
                    }
                    // Cancel calls dismissCallback directly. This is the same callback that
                    // onDismissRequest is built from above.
                    Button(
                        modifier = Modifier
                            .padding(10.dp)
                            .wrapContentSize(),
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonColors(
                            containerColor = Color(0xFFBE5941),
                            contentColor = Color.Transparent,
                            disabledContainerColor = Color(0xFF343B47),
                            disabledContentColor = Color(0xFF444b5a),
                        ),
                        onClick = dismissCallback,
                    ) {
                        Text(
                            text = "cancel",
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.None,
                            color = Color.White,
                        )
                    }
                }
            }
        }
    )
}

/**
 * The autoSaver default only handles values that can be stored in a Bundle, so other types need an
 * explicit saver. T must be non-null because rememberSaveable stores values as Any.
 */
@Composable
fun <T : Any> M0(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    key: String? = null,
    init: () -> T
): T {
    // The compose-runtime-saveable rememberSaveable (R8 merged the library's copy into this class):
    // without an explicit key the position in the composition is used, and the value is restored
    // at most once per key.
    return rememberSaveable(*inputs, saver = saver, key = key, init = init)
}

/**
 * keySettingViewModel defaults to hiltViewModel. The same instance goes to the tab callback and to
 * whichever panel is shown, so they share its state.
 */
@Composable
fun N(
    navController: NavHostController,
    keySettingViewModel: KeySettingViewModel = hiltViewModel()
) {

    // A plain remember is lost when the activity is recreated, so the screen goes back to the KEY
    // tab.
    val type = remember{ mutableStateOf(KeySettingType.KEY) }

    // Rebuilt on every recomposition. The highlighted tab is the list entry at type.value.ordinal,
    // so list positions and enum order have to line up.
    val tabItems = listOf(
        TabItem(
            stringResource(id = R.string.rcu_key_setting), null,
            KeySettingType.KEY, 2
        ),
        TabItem(
            stringResource(id = R.string.rcu_dial_setting), null,
            KeySettingType.DIAL, 2
        ),
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleBar(
            stringResource(id = R.string.rcu_key_dial_setting),
            onBack = KeySettingNavigateBack(navController)
        )

        // TabSelectionChange receives the tab list, the type state and the view model. The panel
        // below switches as soon as type.value changes.
        tabRow(
            modifier = Modifier.fillMaxWidth(0.8f),
            tabs = tabItems,
            selectIndicator = true,
            tabHeight = 40,
            selectedIndex = type.value.ordinal,
            onTabSelected = TabSelectionChange(tabItems, type, keySettingViewModel),
        )

        // Any other KeySettingType value shows nothing below the tabs.
        when (type.value) {
            KeySettingType.KEY -> {
                i(keySettingViewModel)
            }

            KeySettingType.DIAL -> {
                // q reads dialSettingsState and deviceTypeState from this same view model
                // instance.
                q(keySettingViewModel)
            }

            else -> {}
        }
    }

}

/**
 * The message is written to standard error with an "SLF4J: " prefix and a line break.
 */
fun N0(message: String) {
    // No level, tag or timestamp is added. The string is concatenated first and then written in a
    // single println call.
    System.err.println("SLF4J: " + message)
}
