/*
 * Click handler that turns the app option on by calling enableAppOption(true) on the settings view
 * model.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

internal class EnableAppOptionAction(private val viewModel: AppSettingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.enableAppOption(true)
    }
}
