package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

/**
 * Written for the rebuild (missing from the first commit; its restart lambda is
 * OsdSettingDialogWrapper): the OSD item settings dialog. The body is OsdSettingDialogContent,
 * editing a copy of [osdInfoSetting] that [onConfirm] receives; all font sizes are offered.
 */
@Composable
fun OsdSettingDialog(
    flightOsdTypeItemList: List<OsdItem>,
    osdInfoSetting: OsdInfoSetting,
    onDismiss: () -> Unit,
    onConfirm: (OsdInfoSetting) -> Unit,
) {
    val editSetting = remember(osdInfoSetting) { mutableStateOf(osdInfoSetting) }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = OsdSettingDialogContent(flightOsdTypeItemList, editSetting, FontSize.entries, onDismiss, 0, onConfirm),
    )
}
