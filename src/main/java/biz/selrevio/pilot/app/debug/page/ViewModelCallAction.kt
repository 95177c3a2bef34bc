/*
 * Click handler that starts resetFirstDownloadJob for the view model inside viewModelScope and
 * returns at once; the job is cancelled if the view model is cleared.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import biz.selrevio.pilot.app.debug.viewmodel.resetFirstDownloadJob
import kotlinx.coroutines.launch

/**
 * onClick lambda：
 * 在 viewModelScope 中启动 resetFirstDownloadJob(RcuDebugViewModel)
 */

class ViewModelCallAction (
    private val rcuDebugViewModel:RcuDebugViewModel
    ) : Function0<Unit> {

    override fun invoke() {
        rcuDebugViewModel.viewModelScope.launch {
            resetFirstDownloadJob(rcuDebugViewModel)
        }
    }
}
