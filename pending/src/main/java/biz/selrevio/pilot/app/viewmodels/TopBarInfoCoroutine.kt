package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext
import uimodel.TopBarInfo

// Applies the info inside the view model's own coroutine context.
internal suspend fun TopBarViewModel.topBarInfoCoroutine(info: TopBarInfo) {
    // Suspends until the applier finishes, because withContext returns only after its block
    // completes.
    withContext(viewModelScope.coroutineContext, TopBarInfoApplier(this, info))
}
