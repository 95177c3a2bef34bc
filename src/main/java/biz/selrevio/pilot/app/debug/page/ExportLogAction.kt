/*
 * Click handler that resolves the app's external "log" directory and, when it is available, starts
 * groundImageLogDownload into it on the view model's coroutine scope.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import biz.selrevio.pilot.app.debug.viewmodel.groundImageLogDownload
import java.io.File
import kotlinx.coroutines.launch

/**
 * onClick lambda：
 * 外部 "log" 目录存在时，在 viewModelScope 中启动 groundImageLogDownload(RcuDebugViewModel, File)
 */

class ExportLogAction(
    private val rcuDebugViewModel: RcuDebugViewModel
    ): Function0<Unit> {

    override fun invoke() {

        // getExternalFilesDir returns null when shared storage is unavailable, and in that case
        // the click does nothing.
        val externalFilesDir: File? = rcuDebugViewModel.context.getExternalFilesDir("log")

        externalFilesDir?.let { logDir ->
            rcuDebugViewModel.viewModelScope.launch {
                groundImageLogDownload(rcuDebugViewModel, logDir)
            }
        }
    }
}
