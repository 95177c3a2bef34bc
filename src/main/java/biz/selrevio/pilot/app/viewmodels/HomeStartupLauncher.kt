package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class HomeStartupLauncher(
    private val viewModel: HomeViewModel
) {
    fun run(scope: CoroutineScope) {
        // Separate coroutines, so the delayed refresh never waits on language collection.
        scope.launch {
            HomeLanguageCollector(viewModel).run()
        }
        scope.launch {
            HomeDelayedRefresh(viewModel).run()
        }
    }

    /** run(scope) in the caller's coroutine: returns once both launched jobs are done. */
    suspend fun run(): Unit = coroutineScope { run(this) }
}
