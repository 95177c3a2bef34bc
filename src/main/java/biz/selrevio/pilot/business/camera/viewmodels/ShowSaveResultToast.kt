/*
 * Shows a long toast saying the save succeeded only when result is true; false and null both show
 * the failure message.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import com.reebot.unigcs.R

/**
 * 显示保存结果 Toast
 */
internal class ShowSaveResultToast(
    private val result: Boolean?,
    private val viewModel: CameraViewModel
) {
    fun run() {
        if (result == true) {
            Toast.makeText(viewModel.context, R.string.camera_save_success, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(viewModel.context, R.string.camera_save_fail, Toast.LENGTH_LONG).show()
        }
    }
}
