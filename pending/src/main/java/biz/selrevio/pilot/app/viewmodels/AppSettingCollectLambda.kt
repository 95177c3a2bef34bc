/*
 * Suspends while collecting the settings repository's settings flow, handing each value to an
 * AppSettingCollector built from the view model.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope

class AppSettingCollectLambda(private val viewModel: AppSettingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingRepository.settingsFlow.collect(AppSettingCollector(viewModel, 9))
    }
}
