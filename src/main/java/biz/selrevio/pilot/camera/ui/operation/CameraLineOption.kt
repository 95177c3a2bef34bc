package biz.selrevio.pilot.camera.ui.operation

/**
 * Tabs of the camera function settings (CameraSettingsKt tags each tab with one and shows that tab's
 * settings); LineFrame pairs one with its label.
 */
enum class CameraLineOption {
    CAMERA_FRAME,
    VIDEO_RECORD,
    CHANNEL_CONFIG,
    OBLIGATE
}
