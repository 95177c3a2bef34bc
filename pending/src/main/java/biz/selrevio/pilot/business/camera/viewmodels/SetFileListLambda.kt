/*
 * Publishes a copy of the given list as the new screen status list.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraScreenStatusInfo
import kotlinx.coroutines.flow.update

private fun CameraViewModel.setFileList(list: List<CameraScreenStatusInfo>) {
    val items = list.toList()
    screenStatusList.update {
        items
    }
}
