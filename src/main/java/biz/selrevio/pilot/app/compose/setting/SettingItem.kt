package biz.selrevio.pilot.app.compose.setting

/**
 * The settings page's menu tabs (AppSettingViewModel.menuSelect), in the order SettingMenuContent
 * lists them.
 */
enum class SettingItem {
    RCU,
    FLIGHT_CONTROL,
    OBSTACLE_AVOIDANCE,
    BATTERY,
    CALIBRATION,
    GNSS,
    LINK,
    App,
}
