package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

/**
 * OSD 设置 Dialog 内容。
 */
internal fun OsdSettingDialogContent(
    flightOsdTypeItemList: List<OsdItem>,
    editSetting: MutableState<OsdInfoSetting>,
    fontSizeList: List<FontSize>,
    onDismiss: () -> Unit,
    dirty: Int,
    onConfirm: (OsdInfoSetting) -> Unit,
): @Composable () -> Unit = {
        // The dialog body is FlightOsdSettingsContent, which gets every constructor argument
        // unchanged. The 0.8f and 0.9f factors are fixed here and do not depend on the dialog's
        // state.
        Surface(
            Modifier.fillMaxWidth(0.8f).fillMaxHeight(0.9f),
            MaterialTheme.shapes.small,
            content = FlightOsdSettingsContent(
                    flightOsdTypeItemList,
                    editSetting,
                    fontSizeList,
                    onDismiss,
                    dirty,
                    onConfirm,
                )
        )
}
