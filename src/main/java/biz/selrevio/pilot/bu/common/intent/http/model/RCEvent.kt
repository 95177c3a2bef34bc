/*
 * Defines the remote-control analytics vocabulary: a module name, the event types with the string
 * value each carries, and an event record holding device info, outcome, duration and free-form
 * parameters. The record can be built three ways: the plain Kotlin form, a result-plus-properties
 * form, or a form that takes a bitmask of defaults. All three end in the same four fields.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

import biz.selrevio.protocol.bu.rcu.DeviceInfo

/**
 * RCEvent holds no state of its own; it only groups the constant, the event enum and the record.
 */
class RCEvent {
    companion object {
        /**
         * Compile-time constant, so each use is inlined where it is referenced.
         */
        const val MODULE = "remote_control"
    }

    /**
     * The value string, not the enum name, identifies an event, and several differ from their
     * names. For example, STICK_MODE carries stick_model_v1 and IMAGE_TRANSMIT_FREQUENCY_BAND_SET
     * carries frequency_band_set_v1, so never derive one from the other.
     */
    enum class EventType(val value:String) {
        STICK_MODE("stick_model_v1"),
        BUTTON_MODE_SET("button_mode_set_v1"),
        DIAL_AUTO_CENTER_SET("dial_auto_center_set_v1"),
        DATA_TRAN_SET("data_tran_set_v1"),
        CHANNEL_REVERSE_SET("channel_reverse_set_v1"),
        CHANNEL_MAP_SET("channel_map_set_v1"),
        CHANNEL_STROKE_SET("channel_stroke_set_v1"),
        STICK_CALIBRATION_CHECK("stick_calibration_check_v1"),
        DIAL_CALIBRATION_CHECK("dial_calibration_check_v1"),
        PWM_CHANNEL_MAP_SET("pwm_channel_map_set_v1"),
        CONTROL_PROTECT_SET("control_protect_set_v1"),
        FREQUENCY_POINT_SET("frequency_point_set_v1"),
        RECEIVER_CHANNEL_SET("receiver_channel_set_v1"),
        CHANNEL15_MODE_SET("channel15_mode_set_v1"),
        WIRELESS_MODE_SET("wireless_mode_set_v1"),
        STICK_DEADZONE_SET("stick_deadzone_set_v1"),
        OUTPUT_MODE_SET("output_mode_set_v1"),
        AIRPLANE_MODE_SET("airplane_mode_set_v1"),
        AIRPLANE_MODE_CHANNEL_SET("airplane_mode_channel_set_v1"),
        EXTERNAL_SDK_CONNECT_SET("external_sdk_connect_set_v1"),
        USB_A_CONNECT_SET("usb_a_connect_set_v1"),
        CONFIG_EXPORT("config_export_v1"),
        CONFIG_IMPORT("config_import_v1"),
        CHANNEL_ADAPTION_SET("channel_adaption_set_v1"),
        FIRMWARE_CHECK_UPDATE("firmware_check_update_v1"),
        IMAGE_TRANSMIT_MODE_SET("image_transmit_mode_set_v1"),
        IMAGE_TRANSMIT_FREQUENCY_BAND_SET("frequency_band_set_v1"),
        DOWN_BANDWIDTH_SET("down_bandwidth_set_v1"),
        IMAGE_ENCRYPT_MODE_SET("image_encrypt_mode_set_v1"),
        SIGNAL_STATUS("signal_status_v1"),
        FREQUENCY_PAIR_START("frequency_pair_start_v1"),
        AUTO_FREQUENCY_START("auto_frequency_start_v1"),
        AUTO_FREQUENCY_COMPLETE("auto_frequency_complete_v1"),
        RELAY_STATUS_SET("relay_status_set_v1"),
        MULTI_INTERCONNECTION_SET("multi_interconnection_set_v1"),
        MULTI_INTERCONNECTION_KEY_SET("multi_interconnection_key_set_v1"),
        BIND_DEST_DEV_SET("bind_dest_dev_set_v1"),
        MULTI_INTERCONNECTION_CONTROL_CHANNEL_SET("multi_control_channel_set_v1"),
        PAIRING_FAILED("pairing_failed_v1"),      // 配对失败
        RCU_BIND("rcu_bind_v1"),                  // 遥控器绑定
        BIND_FAILED("bind_failed_v1"),            // 绑定失败
        RECEIVER_DISCONNECTED("receiver_disconnected_v1"),    // 接收器遥控器断开
        SIGNAL_WEAK("signal_weak_v1"),            // 信号弱
        SETTING_FAILED("setting_failed_v1")       // 设置失败
    }
    /**
     * All four fields have defaults, so AnalyticsEvent() is valid with every field null and params
     * empty. In the bitmask constructor the bits add up: defaults = 5 (1 + 4) drops rcuBaseInfo
     * and duration but keeps result and params. A null params becomes an empty map even when bit 8
     * is clear. Equality compares all four fields.
     */
    data class AnalyticsEvent(
        val rcuBaseInfo: DeviceInfo? = null,
        val result: Result? = null,
        val duration: Long? = null,
        val params: Map<String, Any?> = emptyMap(),
    ) {
        /** The form the stick-mode screen builds, naming the parameters `properties`. */
        constructor(result: Result?, properties: Map<String, Any?>) : this(null, result, null, properties)

        /**
         * The form the Java callers use: each bit of [defaults] set takes that field's default
         * instead of the argument (1 rcuBaseInfo, 2 result, 4 duration, 8 params); [marker] is unused.
         */
        @Suppress("UNUSED_PARAMETER")
        constructor(
            rcuBaseInfo: DeviceInfo?, result: Result?, duration: Long?, params: Map<String, Any?>?, defaults: Int, marker: Any?,
        ) : this(
            if (defaults and 1 != 0) null else rcuBaseInfo,
            if (defaults and 2 != 0) null else result,
            if (defaults and 4 != 0) null else duration,
            if (defaults and 8 != 0 || params == null) emptyMap() else params,
        )

        /**
         * Outcome of the action; AnalyticsEvent leaves it null when none is given.
         */
        enum class Result {
            SUCCESS, FAIL
        }
    }
}
