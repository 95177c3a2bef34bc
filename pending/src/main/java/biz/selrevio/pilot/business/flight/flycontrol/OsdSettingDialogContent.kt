package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.eh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.flycontrol.model.FontSize
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

/**
 * OSD 设置 Dialog 内容。
 */
internal class OsdSettingDialogContent(
    private val flightOsdTypeItemList: List<OsdItem>,
    private val editSetting: MutableState<OsdInfoSetting?>,
    private val fontSizeList: List<FontSize>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onConfirm: (OsdInfoSetting) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, marker: Int) {
        // When the composer is skipping and marker's low bits (mask 0xb) equal 2, nothing is drawn
        // and the group is skipped; any other marker runs the full body.
        if ((marker and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The dialog body is FlightOsdSettingsContent, which gets every constructor argument
        // unchanged. The 0.8f and 0.9f factors and the trailing integer arguments are fixed here
        // and do not depend on the dialog's state.
        eh.a(
            q3_2.c(q3_2.f(androidx.compose.ui.p.b, 0.8f), 0.9f),
            androidx.compose.material3.z_2.J(composer).b,
            0L,
            0L,
            0f,
            0f,
            null,
            kotlin.jvm.internal.k_2.s(
                composer, -1572619799,
                FlightOsdSettingsContent(
                    flightOsdTypeItemList,
                    editSetting,
                    fontSizeList,
                    onDismiss,
                    dirty,
                    onConfirm,
                )
            ),
            composer,
            12582918,
            124,
        )
    }
}
