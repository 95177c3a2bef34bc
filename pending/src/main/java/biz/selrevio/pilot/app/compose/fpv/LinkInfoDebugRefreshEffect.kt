package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoDelayedCollectJob
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModelDebug
import kotlinx.coroutines.launch

/**
 * 开始刷新链路信息
 * @param viewModel 链路信息调试 ViewModel
 */
@Composable
private fun LinkInfoDebugRefreshEffect(
    viewModel: LinkInfoViewModelDebug
) {
    // Unit key runs this once per entry into composition.
    LaunchedEffect(Unit) {
        // A job in the effect scope is cancelled when this composable leaves.
        launch {
            LinkInfoDelayedCollectJob(viewModel).invoke()
        }
    }
}
