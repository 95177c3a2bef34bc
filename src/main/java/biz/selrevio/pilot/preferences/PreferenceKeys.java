/*
 * Declares the typed DataStore Preferences keys as public static final fields. They are built with
 * PreferencesKeys' int, boolean, string and float factories, plus one Long key built with the
 * Preferences.Key constructor, so that every reader and writer of a setting shares one name and
 * one value type. DataStore keys match by name, so the name string is the stored identity:
 * renaming a key leaves existing values under the old name, unreachable through the field. A value
 * must be read with the same type it was written with, because the type lives only in the key's
 * generic parameter and not in the stored name.
 */
package biz.selrevio.pilot.preferences;

import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * 存储在DataStore中的相关首选项
 */
public abstract class PreferenceKeys {

    // 悬浮窗 (只创建键，不保存)
    static {
        PreferencesKeys.booleanKey("floating_display");
    }

    // 地图来源
    public static final Preferences.Key<Integer> mapManufacturer =  PreferencesKeys.intKey("map_manufacturer");

    // 地图类型
    public static final Preferences.Key<Integer> mapType =  PreferencesKeys.intKey("map_type");

    // 是否直接退出App
    public static final Preferences.Key<Boolean> exitAppDirectly =  PreferencesKeys.booleanKey("exit_app_directly");

    // 是否打印日志
    public static final Preferences.Key<Boolean> printLogSwitch =  PreferencesKeys.booleanKey("print_log_switch");

    // 是否开启日志保存
    public static final Preferences.Key<Boolean> saveLogSwitch =  PreferencesKeys.booleanKey("save_log_switch");

    // 速度单位
    public static final Preferences.Key<Integer> speedUnitType =  PreferencesKeys.intKey("speed_unit_type");

    // 温度单位
    public static final Preferences.Key<Integer> temperatureUnitType =  PreferencesKeys.intKey("temperature_unit_type");

    // 面积单位
    public static final Preferences.Key<Integer> areaUnitType =  PreferencesKeys.intKey("area_unit_type");

    // 坐标单位
    public static final Preferences.Key<Integer> coordinateUnitType =  PreferencesKeys.intKey("coordinate_unit_type");

    // 电量信息展示
    public static final Preferences.Key<Integer> batteryInfoDisplayType =  PreferencesKeys.intKey("battery_info_display_type");

    // 登录token
    public static final Preferences.Key<String> userToken =  PreferencesKeys.stringKey("user_token");

    // 用户信息
    public static final Preferences.Key<String> userInfo =  PreferencesKeys.stringKey("user_info");

    // 是否跳过登录
    public static final Preferences.Key<Boolean> skipLogin =  PreferencesKeys.booleanKey("skip_login");

    // 飞控连接方式
    public static final Preferences.Key<Integer> flightControlConnectionType =  PreferencesKeys.intKey("flight_control_connection_type");

    // 飞行参数编辑密码
    public static final Preferences.Key<String> flyParamEditPassword =  PreferencesKeys.stringKey("fly_param_edit_password");

    // UDP连接的IP:PORT
    public static final Preferences.Key<String> udpIpPort =  PreferencesKeys.stringKey("udp_ip_port");

    // 蓝牙连接的MAC地址
    public static final Preferences.Key<String> bluetoothMac =  PreferencesKeys.stringKey("bluetooth_mac");

    // TCP连接的IP
    public static final Preferences.Key<String> tcpIp =  PreferencesKeys.stringKey("tcp_ip");

    // 忽略的App版本
    public static final Preferences.Key<Integer> appIgnoreVersion =  PreferencesKeys.intKey("app_ignore_version");

    // 首页地址
    public static final Preferences.Key<String> firstScreenPageUrl =  PreferencesKeys.stringKey("first_screen_page_url");

    // 相机网格线
    public static final Preferences.Key<Integer> cameraGridLine =  PreferencesKeys.intKey("camera_grid_line");

    // 视频显示模式
    public static final Preferences.Key<Integer> videoDisplayMode =  PreferencesKeys.intKey("video_display_mode");

    // 是否忽略飞行参数警告
    public static final Preferences.Key<Boolean> flyParamWarningIgnore =  PreferencesKeys.booleanKey("fly_param_warning_ignore");

    // 飞行订单id
    public static final Preferences.Key<String> flightOrderId =  PreferencesKeys.stringKey("flight_order_id");

    // 热成像阈值
    public static final Preferences.Key<Float> thermalThreshold =  PreferencesKeys.floatKey("thermal_threshold");

    // 热成像预警是否启用
    public static final Preferences.Key<Boolean> thermalWarnEnable =  PreferencesKeys.booleanKey("thermal_warn_enable");

    // 电池严重低电压阈值
    public static final Preferences.Key<Float> criticalVoltageThreshold =  PreferencesKeys.floatKey("critical_voltage_threshold");

    // 电池低电压阈值
    public static final Preferences.Key<Float> lowVoltageThreshold =  PreferencesKeys.floatKey("low_voltage_threshold");

    // 消息通知（语音播报）是否启用
    public static final Preferences.Key<Boolean> messageNotification =  PreferencesKeys.booleanKey("message_notification");

    // RTK地址
    public static final Preferences.Key<String> rtkAddress =  PreferencesKeys.stringKey("rtk_address");

    // 本地任务
    public static final Preferences.Key<String> localMission =  PreferencesKeys.stringKey("local_mission");

    // 任务序号索引
    public static final Preferences.Key<Integer> missionSeqIndex =  PreferencesKeys.intKey("mission_seq_index");

    /** 图传日志下载目录地址 */
    public static final Preferences.Key<String> imageTransmitLogDownloadDirectory =  PreferencesKeys.stringKey("image_transmit_log_download_directory");

    // 语音配置
    public static final Preferences.Key<String> speechConfig =  PreferencesKeys.stringKey("speech_config");

    // 无人机轨迹最大距离
    public static final Preferences.Key<Integer> droneTrackMaxDistance =  PreferencesKeys.intKey("drone_track_max_distance");

    // 电池节数
    public static final Preferences.Key<Integer> batCellCount =  PreferencesKeys.intKey("bat_cell_count");

    // 俯仰步长
    public static final Preferences.Key<Float> pitchStep =  PreferencesKeys.floatKey("pitch_step");

    // 航向步长
    public static final Preferences.Key<Float> yawStep =  PreferencesKeys.floatKey("yaw_step");

    // 固件版本不一致提示的屏蔽截止时间
    public static final Preferences.Key<Long> firmwareMismatchSuppressedUntil =
            new Preferences.Key<>("firmware_mismatch_suppressed_until");

    // 障碍物预警距离
    public static final Preferences.Key<Float> obstacleWarningDistance =  PreferencesKeys.floatKey("obstacle_warning_distance");

    // 障碍物刹车距离
    public static final Preferences.Key<Float> obstacleBrakeDistance =  PreferencesKeys.floatKey("obstacle_brake_distance");

    /** 单位体系标识 */
    public static final Preferences.Key<String> uomIdentity =  PreferencesKeys.stringKey("uom_identity");

    /** 是否在中国大陆境内使用 App */
    public static final Preferences.Key<Boolean> isInChinaMainland =  PreferencesKeys.booleanKey("is_in_china_mainland");

    // 已选的单位项
    public static final Preferences.Key<String> metSelectedKeys =  PreferencesKeys.stringKey("met_selected_keys");

}
