/*
 * Draws the firmware mismatch card body as one padded column holding a centred title, the device
 * status list, and then parts chosen by the progress flag and the upgrade step. Only composer and
 * flags arrive per call. Every other value is captured at construction, and the packed three-bit
 * groups in dirty and dirty1 are sliced and shifted into each child's own flags.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.Text
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage
import kotlin.jvm.internal.Lambda

class FirmwareMismatchCardContent(
    private val titleText: String,
    private val dirty: Int,
    private val state: MismatchUpgradeState,
    private val isRcuBootloaderSupported: Boolean,
    private val isSkyBootloaderSupported: Boolean,
    private val checkResults: Map<DeviceModule, FirmwareCheckResult>,
    private val selectedDevices: Set<DeviceModule>,
    private val isProgressVisible: Boolean,
    private val step: UpgradeStage,
    private val onSelectedDevicesChange: (Set<DeviceModule>) -> Unit,
    private val dirty1: Int,
    private val dontRemindToday: Boolean,
    private val viewModel: FirmwareMismatchViewModel,
    private val onDontRemindTodayChange: (Boolean) -> Unit,
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(cardScope: ColumnScope, composer: Composer, flags: Int) {
        // Skips only when flags masked with 81 (bits 0, 4 and 6) equal 16 and the composer allows
        // skipping. For example, flags 16 can skip, while flags 17 keep bit 0 and always draw.
        if ((flags and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Column(
            modifier = q3_2.f(a_2.x(Modifier, 20f, 10f, 20f, 0f, 8), 1.0f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = b_2.n,
        ) {
            Text(
                titleText,
                q3_2.f(Modifier, 1.0f),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.Center,
                0L,
                0,
                false,
                0,
                0,
                null,
                z_2.L(composer).i,
                composer,
                (dirty and 0xe) or 0x30,
                0,
                65020,
            )
            // Shifting dirty right by 3 moves each group down one slot, so a group that sat at
            // bits 7–9 lands at bits 4–6.
            val shiftedDirty = dirty shr 3
            // The list's flags take shifted groups from dirty, fixed bits 3, 12 and 15 from
            // 0x9008, and dirty1's bits 1–3 raised to bits 22–24. For example, dirty1 = 4 gives
            // 0x800000 after the shift, and that value survives the mask.
            DeviceStatusList(
                state,
                isRcuBootloaderSupported,
                isSkyBootloaderSupported,
                checkResults,
                selectedDevices,
                isProgressVisible,
                step,
                onSelectedDevicesChange,
                composer,
                (shiftedDirty and 0x380000) or
                    ((shiftedDirty and 0x70) or 0x9008 or (shiftedDirty and 0x380) or (0x70000 and shiftedDirty)) or
                    ((dirty1 shl 21) and 0x1c00000),
            )
            // The power hint appears only while progress is visible.
            if (isProgressVisible) {
                KeepPowerHint(state.currentDevice, composer, 0)
            }
            // The error text appears only at the FAILED stage.
            if (step == UpgradeStage.FAILED) {
                ErrorMessage(0, composer, state.errorMessage)
            }
            // Dirty bits 22–24 move to bits 1–3 for step, and bits 25–27 move to bits 10–12 for
            // dontRemindToday.
            StageContent(
                step,
                selectedDevices,
                checkResults,
                dontRemindToday,
                state,
                viewModel,
                composer,
                ((dirty shr 21) and 0xe) or 0x48240 or ((dirty shr 15) and 0x1c00),
            )
            // Reuses dirty bits 25–27, the same dontRemindToday group that StageContent gets.
            if (step == UpgradeStage.CHECK_RESULT) {
                RemindTodayOption(
                    dontRemindToday,
                    onDontRemindTodayChange,
                    composer,
                    ((dirty shr 24) and 0xe) or (dirty1 and 0x70),
                )
            }
        }
    }
}
