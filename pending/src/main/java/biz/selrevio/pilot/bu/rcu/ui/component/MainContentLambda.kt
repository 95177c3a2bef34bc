/*
 * Composable body that reads the current device selection and the don't-remind flag from their
 * MutableState holders. It builds or reuses one setter object per holder and passes the values,
 * the setters and the other captured screen data to MismatchSheet. Reading value inside this body
 * subscribes it to both states, so a write through either setter reruns it with the new value.
 * Each setter is remembered in the composition and replaced only when its holder object changes.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceModule
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpgradeStage

class MainContentLambda(
    private val titleText: String,
    private val state: MismatchUpgradeState,
    private val isRcuBootloaderSupported: Boolean,
    private val isSkyBootloaderSupported: Boolean,
    private val checkResults: Map<DeviceModule, FirmwareCheckResult>,
    private val isProgressVisible: Boolean,
    private val step: UpgradeStage,
    private val viewModel: FirmwareMismatchViewModel,
    private val selectedDevices: MutableState<Set<DeviceModule>>,
    private val dontRemindToday: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // Keeps the previous sheet only when the masked flags equal 2 and the composer is
        // skipping.
        if ((changed and 0xb) == 2) {
            val composer0 = composer as ComposerImpl
            if (composer0.skipping) {
                composer0.skipToGroupEnd()
                return
            }
        }
        val devices = selectedDevices.value
        val remindToday = dontRemindToday.value
        val composerImpl = composer as ComposerImpl

        // Setters are remembered per state holder so they survive recomposition
        composerImpl.startReplaceableGroup(1157296644)
        // changed compares the holder object, not the Set inside it. A new selection written into
        // the same holder keeps the old setter, while a different MutableState instance gets a
        // fresh one.
        val devicesChanged = composerImpl.changed(selectedDevices)
        var devicesSetter = composerImpl.rememberedValue()
        // Composer.Empty means nothing is remembered yet, as on first composition, so a setter is
        // created then as well.
        if (devicesChanged || devicesSetter === Composer.Empty) {
            devicesSetter = SelectedDevicesSetter(selectedDevices)
            composerImpl.updateRememberedValue(devicesSetter)
        }
        composerImpl.endReplaceableGroup()

        composerImpl.startReplaceableGroup(1157296644)
        val remindChanged = composerImpl.changed(dontRemindToday)
        var remindSetter = composerImpl.rememberedValue()
        if (remindChanged || remindSetter === Composer.Empty) {
            remindSetter = DontRemindTodaySetter(dontRemindToday)
            composerImpl.updateRememberedValue(remindSetter)
        }
        composerImpl.endReplaceableGroup()

        // The remembered setters come back untyped and are cast to the function types that
        // SelectedDevicesSetter and DontRemindTodaySetter implement.
        MismatchSheet(
            titleText, state, isRcuBootloaderSupported, isSkyBootloaderSupported, checkResults,
            devices, isProgressVisible, step, remindToday,
            viewModel, devicesSetter as (Set<DeviceModule>) -> Unit, remindSetter as (Boolean) -> Unit,
            composerImpl, 1074036800, 0
        )
    }
}
