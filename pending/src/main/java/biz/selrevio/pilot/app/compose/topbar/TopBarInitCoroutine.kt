/*
 * Starts the view model's refresh loop in the view model's scope and stores the resulting Job in
 * updateJob.
 */
package biz.selrevio.pilot.app.compose.topbar

import biz.selrevio.pilot.app.viewmodels.TopBarRefreshLoop
import biz.selrevio.pilot.app.viewmodels.TopBarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.screens.SettingsComposablesKt

class TopBarInitCoroutine(private val viewModel: TopBarViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. Each call launches TopBarRefreshLoop again and overwrites
     * updateJob, so a second call replaces the stored reference.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val job = SettingsComposablesKt.getViewModelScope(viewModel).launch(block = TopBarRefreshLoop(viewModel, null))
        viewModel.updateJob = job
    }
}
