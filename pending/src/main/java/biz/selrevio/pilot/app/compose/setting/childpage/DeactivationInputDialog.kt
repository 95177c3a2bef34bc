/*
 * Replays AppSettingScreens.deactivationInputDialog with the activation state, visibility flag,
 * its change callback and the view model captured at construction. Unlike
 * DeactivationInputContent, it carries no reason text or deactivation type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import appsetting.AppSettingScreens
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class DeactivationInputDialog(
    private val activationState: Boolean?,
    private val showDeActiveInput: Boolean,
    private val onShowDeActiveInputChange: (Boolean) -> Unit,
    private val viewModel: AppSettingViewModel,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Flags are rebuilt from the stored changed value with its low bit set; the p2 argument is
        // ignored.
        AppSettingScreens.deactivationInputDialog(
            activationState = activationState,
            showDeActiveInput = showDeActiveInput,
            onShowDeActiveInputChange = onShowDeActiveInputChange,
            viewModel = viewModel,
            composer = p1,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
