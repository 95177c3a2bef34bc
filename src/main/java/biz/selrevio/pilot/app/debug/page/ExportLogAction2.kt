/*
 * Click handler that starts skyImageLogDownload into the app's external "log" directory on the
 * view model's coroutine scope, skipping it when that directory is null.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel
import biz.selrevio.pilot.app.debug.viewmodel.skyImageLogDownload
import java.io.File
import kotlinx.coroutines.launch

/**
 * onClick lambda：
 * 外部 "log" 目录存在时，在 viewModelScope 中启动 skyImageLogDownload(RcuDebugViewModel, File)
 */

class ExportLogAction2(
    private val rcuDebugViewModel:RcuDebugViewModel
    ) : Function0<Unit> {

    override fun invoke() {
        val externalFilesDir: File? = rcuDebugViewModel.context.getExternalFilesDir("log")

        externalFilesDir?.let { logDir ->
            rcuDebugViewModel.viewModelScope.launch {
                skyImageLogDownload(rcuDebugViewModel, logDir)
            }
        }
    }



}
