package alarm.alert

/**
 * Written for the rebuild (missing from the first commit): a group of spoken announcements that the speech settings
 * switch on or off (SpeechConfig.broadcastSettingSet; TtsController.broadcast speaks an item only while its group
 * is on). Constants as the code names them; the first commit does not show their order, so they stand in the order
 * the callers list them (SpeechConfig's defaults first).
 */
enum class BroadcastSetting {
    FLY_MODE,
    UNLOCKED_STATUS,
    FLY_EMERGENCY_MESSAGE,
    RC_SYSTEM_LED,
    AIR_ROUTE_MISSION,
    CAMERA_ERROR_MESSAGE,
    RC_CALIB,
    RC_KEY_DIAL_SET,
    RC_STICK_MODE,
}
