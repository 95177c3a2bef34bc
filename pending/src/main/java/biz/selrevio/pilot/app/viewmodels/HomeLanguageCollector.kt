package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class HomeLanguageCollector(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // update may rerun its lambda under contention, so getLanguage can be called more than
        // once.
        viewModel._query.update {
            viewModel.userPreferencesRepository.getLanguage()
        }
    }
}
