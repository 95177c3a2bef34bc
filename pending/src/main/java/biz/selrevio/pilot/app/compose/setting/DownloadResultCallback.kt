/*
 * Handles an upgrade download result: the dialog always closes, then true starts installation via
 * CameraDatabase and false passes download_fail to m1_2.x.
 */
package biz.selrevio.pilot.app.compose.setting

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.airspace.database.CameraDatabase
import com.reebot.unigcs.R

class DownloadResultCallback(
    private val context: Context,
    private val showDownloadDialog: MutableState<Boolean>
): (Boolean) -> Unit {
    override fun invoke(chunkFile: Boolean) {
        showDownloadDialog.value = false
        if (chunkFile) {
            CameraDatabase.startInstall(context)
        } else {
            m1_2.x(context, R.string.download_fail, context, 0)
        }
    }
}
