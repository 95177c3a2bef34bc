package biz.selrevio.pilot.bu.rcu.ui.keysetting

/**
 * The key-setting screen's tabs, in tab order (the ordinal is the selected tab index).
 */
enum class KeySettingType {
    KEY,
    DIAL,
}
