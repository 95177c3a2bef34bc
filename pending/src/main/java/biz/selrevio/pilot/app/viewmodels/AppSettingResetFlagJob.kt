/*
 * Sets the view model's reset flag value back to false.
 */
package biz.selrevio.pilot.app.viewmodels

private suspend fun AppSettingResetFlagJob(viewModel: AppSettingViewModel) {
    viewModel.resetFlag.value = false
}
