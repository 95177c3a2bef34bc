/*
 * Collects the preferences flow for as long as the calling coroutine runs, and hands each emission
 * to an AppSettingCollector bound to the view model.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope

class AppSettingInitCollector(
    private val viewModel: AppSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferencesRepository.preferencesFlow.collect(AppSettingCollector(viewModel, 8))
    }
}
