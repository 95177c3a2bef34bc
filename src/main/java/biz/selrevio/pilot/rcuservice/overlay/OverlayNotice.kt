package biz.selrevio.pilot.rcuservice.overlay

import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the controller's ground LED statuses
 * that RemoteControlService posts as a system notification (SwitchingFlowCollector, LED-status collector). Each
 * entry carries the notification id it is posted under (a repeated notice replaces the earlier
 * one) and the title and message strings. The two firmware-mismatch statuses and stick
 * calibration go to the in-app overlay instead; stick calibration still has its entry here.
 *
 * The strings are the rc_ground_led_status_* texts of the same status (TopBarViewModel shows the
 * same texts in its message bar). The resources hold one text per status, so title and message
 * are the same string. The notify id is the status's value on the wire (RcSystemLedStatus.value),
 * which keeps the ids distinct.
 */
enum class OverlayNotice(val notifyId: Int, val titleResId: Int, val messageResId: Int) {
    SIGNAL_100(1, R.string.rc_ground_led_status_14, R.string.rc_ground_led_status_14),
    SIGNAL_99_95(2, R.string.rc_ground_led_status_15, R.string.rc_ground_led_status_15),
    SIGNAL_75_50(3, R.string.rc_ground_led_status_16, R.string.rc_ground_led_status_16),
    SIGNAL_50_25(4, R.string.rc_ground_led_status_17, R.string.rc_ground_led_status_17),
    SIGNAL_LOW(5, R.string.rc_ground_led_status_18, R.string.rc_ground_led_status_18),
    DISCONNECTED(6, R.string.rc_ground_led_status_1, R.string.rc_ground_led_status_1),
    BINDING(7, R.string.rc_ground_led_status_2, R.string.rc_ground_led_status_2),
    LINK_INIT_FAILED(8, R.string.rc_ground_led_status_4, R.string.rc_ground_led_status_4),
    STICK_CALIBRATION_REQUIRED(9, R.string.rc_ground_led_status_5, R.string.rc_ground_led_status_5),
    VD_STARTING(11, R.string.rc_ground_led_status_6, R.string.rc_ground_led_status_6),
    UPGRADING_AIR_UNIT(12, R.string.rc_ground_led_status_7, R.string.rc_ground_led_status_7),
    VOLTAGE_ABNORMAL(13, R.string.rc_ground_led_status_8, R.string.rc_ground_led_status_8),
    BT_NOT_RECOGNIZED(14, R.string.rc_ground_led_status_9, R.string.rc_ground_led_status_9),
    TEMP_ALARM_L1(16, R.string.rc_ground_led_status_10, R.string.rc_ground_led_status_10),
    TEMP_ALARM_L2(17, R.string.rc_ground_led_status_11, R.string.rc_ground_led_status_11),
    TEMP_ALARM_L3(18, R.string.rc_ground_led_status_12, R.string.rc_ground_led_status_12),
}
