/*
 * Sends camera network settings to the controller, filling each blank argument from the current
 * camera IP state. It then shows a success or failure toast based on the controller's Boolean
 * reply.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.widget.Toast
import com.reebot.unigcs.R

/**
 * 后台协程方法：保存相机网络参数设置，参数为空时使用当前值
 * @param ip 相机的IP地址
 * @param mask 相机的子网掩码
 * @param gateway 相机的网关IP
 * @param videoIp 视频流IP地址
 * @param videoPort 视频端口号
 */
internal suspend fun CameraControlViewModel.saveNetworkSettingsCoroutine(
    ip: String,
    mask: String,
    gateway: String,
    videoIp: String,
    videoPort: Int?,
) {
    val controller = cameraController
    // Without a controller, nothing is sent and the failure toast is shown.
    if (controller == null) {
        Toast.makeText(
            context, R.string.camera_save_fail, Toast.LENGTH_SHORT
        ).show()
        return
    }
    val cameraIP = cameraIpHolder.state.value
    // An empty string falls back to the current value, or to an empty string if there is no IP
    // state. A null videoPort falls back to the current port, then to 0.
    val replyData = controller.setNetworkParams(
        ip.ifEmpty {
            cameraIP?.ip ?: ""
        },
        mask.ifEmpty {
            cameraIP?.mask ?: ""
        },
        gateway.ifEmpty {
            cameraIP?.gateWay ?: ""
        },
        videoIp.ifEmpty {
            cameraIP?.videoIp ?: ""
        },
        videoPort ?: cameraIP?.videoPort ?: 0,
    )
    if (replyData) {
        Toast.makeText(
            context, R.string.camera_save_success, Toast.LENGTH_SHORT
        ).show()
    } else {
        Toast.makeText(
            context, R.string.camera_save_fail, Toast.LENGTH_SHORT
        ).show()
    }
}
