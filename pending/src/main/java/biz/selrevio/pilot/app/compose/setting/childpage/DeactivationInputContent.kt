/*
 * Captures everything the deactivation input screen needs so a composer can replay
 * AppSettingScreens.deactivationInputContent with the same values: the activation state, the
 * visibility flag, the reason text, the deactivation type, their change callbacks and the settings
 * view model. Every value is a val fixed at construction, so an instance always redraws with the
 * state it was built with. A newer reason text or type needs a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import appsetting.AppSettingScreens
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType

class DeactivationInputContent(
    private val activationState: Boolean?,
    private val showDeActiveInput: Boolean,
    private val onShowDeActiveInputChange: (Boolean) -> Unit,
    private val reasonText: String,
    private val onReasonTextChange: (String) -> Unit,
    private val deActiveType: UnregisterType,
    private val onDeActiveTypeChange: (UnregisterType) -> Unit,
    private val viewModel: AppSettingViewModel,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is unused; the stored changed value gets its low bit set before going through
        // updateChangedFlags.
        AppSettingScreens.deactivationInputContent(
            activationState = activationState,
            showDeActiveInput = showDeActiveInput,
            onShowDeActiveInputChange = onShowDeActiveInputChange,
            reasonText = reasonText,
            onReasonTextChange = onReasonTextChange,
            deActiveType = deActiveType,
            onDeActiveTypeChange = onDeActiveTypeChange,
            viewModel = viewModel,
            composer = p1,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
