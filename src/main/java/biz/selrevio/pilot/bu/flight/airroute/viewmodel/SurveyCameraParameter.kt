package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo

//相机参数信息
data class SurveyCameraParameter (
    val cameraInfo: CameraHardwareInfo,
    val usedParameterIndex: Int = 0
)
