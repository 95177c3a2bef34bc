package biz.selrevio.pilot.rcuservice.overlay

/**
 * Kind of in-app overlay notice (OverlayNotifyContent.type) that RemoteControlService shows for an
 * RCU system LED status: stick calibration needed, or an MCU firmware mismatch.
 */
enum class OverlayType {
    STICK_CALIBRATION_REQUIRED,
    FIRMWARE_MCU_MISMATCH,
}
