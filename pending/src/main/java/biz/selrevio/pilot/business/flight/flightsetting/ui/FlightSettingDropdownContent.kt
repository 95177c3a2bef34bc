/*
 * Renders each menu label as clickable text and sends a click, by the item's position in
 * dropItems, to handleDropdownItemClick. That function only flips the caller-owned flags or calls
 * the view model. Positions 0 to 4 are handled and any other position does nothing, so reordering
 * dropItems changes which action a label triggers. Positions 2 and 4 are gated by FBLSdk
 * permission checks and by editPasswordVerified.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.widget.Toast
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R
import org.slf4j.helpers.ClickableText

/**
 * 下拉菜单内容Composable
 */
@Composable
private fun FlightSettingDropdownContent(
    dropItems: Array<String>,
    showFileSelectDialog: MutableState<Boolean>,
    viewModel: FlightControlSettingViewModel,
    expanded: MutableState<Boolean>,
    editPasswordVerified: MutableState<Boolean>,
    showInputPasswordDialog: MutableState<Boolean>,
    onConfirmAction: MutableState<Boolean>,
    showDirectorySelectDialog: MutableState<Boolean>,
    isFlyingStatus: State<Boolean?>,
    showFlyingDialog: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    showRebootFlightConfirmDialog: MutableState<Boolean>,
    showCreateParamPasswordDialog: MutableState<Boolean>
) {
    dropItems.forEachIndexed { index, item ->
        ClickableText(
            modifier = Modifier.width(150.dp),
            text = item,
            onClick = {
                handleDropdownItemClick(
                    index = index,
                    showFileSelectDialog = showFileSelectDialog,
                    viewModel = viewModel,
                    expanded = expanded,
                    editPasswordVerified = editPasswordVerified,
                    showInputPasswordDialog = showInputPasswordDialog,
                    onConfirmAction = onConfirmAction,
                    showDirectorySelectDialog = showDirectorySelectDialog,
                    isFlyingStatus = isFlyingStatus,
                    showFlyingDialog = showFlyingDialog,
                    showDialog = showDialog,
                    showRebootFlightConfirmDialog = showRebootFlightConfirmDialog,
                    showCreateParamPasswordDialog = showCreateParamPasswordDialog
                )
            }
        )
    }
}

/**
 * 处理下拉菜单项点击
 */
private fun handleDropdownItemClick(
    index: Int,
    showFileSelectDialog: MutableState<Boolean>,
    viewModel: FlightControlSettingViewModel,
    expanded: MutableState<Boolean>,
    editPasswordVerified: MutableState<Boolean>,
    showInputPasswordDialog: MutableState<Boolean>,
    onConfirmAction: MutableState<Boolean>,
    showDirectorySelectDialog: MutableState<Boolean>,
    isFlyingStatus: State<Boolean?>,
    showFlyingDialog: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    showRebootFlightConfirmDialog: MutableState<Boolean>,
    showCreateParamPasswordDialog: MutableState<Boolean>
) {
    // Positions 0 and 1 leave expanded as it is; 2, 3 and 4 close the menu first.
    when (index) {
        0 -> {
            showFileSelectDialog.value = true
        }
        1 -> {
            // The lambda only shows its argument's message as a short toast.
            viewModel.getAllFlySetting {
                Toast.makeText(FlySdkManager.context, it.message, Toast.LENGTH_SHORT).show()
            }
        }
        2 -> {
            expanded.value = false
            // When allowModifyParam is true, an unverified password opens the password dialog,
            // sets onConfirmAction and stops. When it is false, the action continues only if
            // allowSetMagv3 is true; otherwise the no-modify toast is shown.
            if (FBLSdk.instance.allowModifyParam()) {
                if (!editPasswordVerified.value) {
                    showInputPasswordDialog.value = true
                    onConfirmAction.value = true
                    return
                }
            } else {
                if (!FBLSdk.instance.allowSetMagv3()) {
                    Toast.makeText(FlySdkManager.context, getString(R.string.flight_tips_do_not_modify_param), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            
            // Reached either with allowModifyParam true and a verified password, or with
            // allowModifyParam false and allowSetMagv3 true. In the second case the directory
            // picker always opens and the flying check is skipped.
            if (FBLSdk.instance.allowSetMagv3()) {
                showDirectorySelectDialog.value = true
            } else {
                // isFlyingStatus is read right after this call, so the branch follows whatever
                // value the state holds at that moment.
                getIsFlyingStatus(FlySdkManager.context, isFlyingStatus)
                if (isFlyingStatus.value == true) {
                    showFlyingDialog.value = true
                } else {
                    showDialog.value = true
                }
            }
        }
        3 -> {
            expanded.value = false
            showRebootFlightConfirmDialog.value = true
        }
        4 -> {
            expanded.value = false
            // This is the same gate as position 2 and sets the same onConfirmAction flag, but it
            // has no allowSetMagv3 fallback. A verified password opens the create-password dialog,
            // and without modify permission only the toast appears.
            if (FBLSdk.instance.allowModifyParam()) {
                if (!editPasswordVerified.value) {
                    showInputPasswordDialog.value = true
                    onConfirmAction.value = true
                } else {
                    showCreateParamPasswordDialog.value = true
                }
            } else {
                Toast.makeText(FlySdkManager.context, getString(R.string.flight_tips_do_not_modify_param), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
