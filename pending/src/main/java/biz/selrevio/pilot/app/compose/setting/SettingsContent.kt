/*
 * Adapts SettingsLayout to the (Composer?, Int) -> Unit content shape, capturing the view model,
 * two boolean flags, the drone serial number and two navigation callbacks.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import flightsetting.ui.SettingsLayout

class SettingsContent(
    private val viewModel: AppSettingViewModel,
    private val requiresRealNameFlow: Boolean,
    private val isInternalTestAccount: Boolean,
    private val droneSerialNumber: String,
    private val onNavigateToRealNameActivation: () -> Unit,
    private val onNavigateToPlaneActivation: () -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Arguments go through in constructor order; the incoming changed value is ignored and the
        // captured flags get bit 0 set to force the call.
        SettingsLayout(
            viewModel,
            requiresRealNameFlow,
            isInternalTestAccount,
            droneSerialNumber,
            onNavigateToRealNameActivation,
            onNavigateToPlaneActivation,
            composer,
            updateChangedFlags(this.changed or 0b1),
        )
    }
}
