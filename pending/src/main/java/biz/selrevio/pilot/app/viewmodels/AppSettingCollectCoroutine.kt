/*
 * Suspends to collect the preferences' switchingFlowMapper into an AppSettingCollector holding the
 * view model and 0.
 */
package biz.selrevio.pilot.app.viewmodels

class AppSettingCollectCoroutine(
    private val viewModel: AppSettingViewModel
) {
    suspend operator fun invoke() {
        viewModel.appPreferences.switchingFlowMapper.collect(
            AppSettingCollector(viewModel, 0)
        )
    }
}
