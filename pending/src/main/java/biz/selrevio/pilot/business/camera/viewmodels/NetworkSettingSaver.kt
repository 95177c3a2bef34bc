/*
 * Saves camera IP, mask and gateway, filling empty fields from cameraIpHolder's current values,
 * and shows a success or failure toast; a missing controller counts as failure.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import com.reebot.unigcs.R

private suspend fun CameraViewModel.networkSettingSaver(
    ip: String,
    mask: String,
    gateway: String
) {
    val cameraController = cameraController
    if (cameraController == null) {
        Toast.makeText(context, context.getString(R.string.camera_save_fail), Toast.LENGTH_SHORT).show()
        return
    }

    val myIp = if (ip.isEmpty()) cameraIpHolder.state.value?.ip ?: "" else ip
    val myMask = if (mask.isEmpty()) cameraIpHolder.state.value?.mask ?: "" else mask
    val myGateway = if (gateway.isEmpty()) cameraIpHolder.state.value?.gateWay?: "" else gateway

    val result = cameraController.setNetworkParams(myIp, myMask, myGateway, null, null)
    when (result) {
        true -> Toast.makeText(context, context.getString(R.string.camera_save_success), Toast.LENGTH_SHORT).show()
        else -> Toast.makeText(context, context.getString(R.string.camera_save_fail), Toast.LENGTH_SHORT).show()
    }

}
