package camerakit

import app.camera.CameraFrameType

/** Written for the rebuild (missing from the first commit), from its one caller, CameraViewModel: the video resolution chosen for one frame type. */
data class FrameResolution(val frameType: CameraFrameType, val resolution: VideoResolution)
