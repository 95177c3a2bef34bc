/*
 * Shows a short toast saying the download succeeded, with the save directory path filled into the
 * string resource.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

fun showDownloadSuccessToast(
    context: Context,
    saveDirPath: String,
) {
    Toast.makeText(
        context,
        context.getString(R.string.camera_file_download_success, saveDirPath),
        Toast.LENGTH_SHORT
    ).apply {
        show()
    }
}
