package biz.selrevio.pilot.preferences;

import androidx.datastore.preferences.core.f_2;

import ui.ButtonComponents;

/**
 * 存储在DataStore中的相关首选项
 */
public abstract class PreferenceKeys {

    // 悬浮窗 (只创建键，不保存)
    static {
        // Static blocks and field initializers run in textual order, so this key is created before
        // any field below. Every name in this class is the string DataStore stores values under;
        // renaming one leaves values saved under the old name unread.
        ButtonComponents.booleanKey("floating_display");
    }

    // 地图来源
    public static final f_2 mapManufacturer =  ButtonComponents.intKey("map_manufacturer");

    // 地图类型
    public static final f_2 mapType =  ButtonComponents.intKey("map_type");

    // 是否直接退出App
    public static final f_2 exitAppDirectly =  ButtonComponents.booleanKey("exit_app_directly");

    // 是否打印日志
    public static final f_2 printLogSwitch =  ButtonComponents.booleanKey("print_log_switch");

    // 是否开启日志保存
    public static final f_2 saveLogSwitch =  ButtonComponents.booleanKey("save_log_switch");

    // 速度单位
    public static final f_2 speedUnitType =  ButtonComponents.intKey("speed_unit_type");

    // 温度单位
    public static final f_2 temperatureUnitType =  ButtonComponents.intKey("temperature_unit_type");

    // 面积单位
    public static final f_2 areaUnitType =  ButtonComponents.intKey("area_unit_type");

    // 坐标单位
    public static final f_2 coordinateUnitType =  ButtonComponents.intKey("coordinate_unit_type");

    // 电量信息展示
    public static final f_2 batteryInfoDisplayType =  ButtonComponents.intKey("battery_info_display_type");

    // 登录token
    public static final f_2 userToken =  ButtonComponents.stringKey("user_token");

    // 用户信息
    public static final f_2 userInfo =  ButtonComponents.stringKey("user_info");

    // 是否跳过登录
    public static final f_2 skipLogin =  ButtonComponents.booleanKey("skip_login");

    // 飞控连接方式
    public static final f_2 flightControlConnectionType =  ButtonComponents.intKey("flight_control_connection_type");

    // 飞行参数编辑密码
    public static final f_2 flyParamEditPassword =  ButtonComponents.stringKey("fly_param_edit_password");

    // UDP连接的IP:PORT
    public static final f_2 udpIpPort =  ButtonComponents.stringKey("udp_ip_port");

    // 蓝牙连接的MAC地址
    public static final f_2 bluetoothMac =  ButtonComponents.stringKey("bluetooth_mac");

    // TCP连接的IP
    public static final f_2 tcpIp =  ButtonComponents.stringKey("tcp_ip");

    // 忽略的App版本
    public static final f_2 appIgnoreVersion =  ButtonComponents.intKey("app_ignore_version");

    // 首页地址
    public static final f_2 firstScreenPageUrl =  ButtonComponents.stringKey("first_screen_page_url");

    // 相机网格线
    public static final f_2 cameraGridLine =  ButtonComponents.intKey("camera_grid_line");

    // 视频显示模式
    public static final f_2 videoDisplayMode =  ButtonComponents.intKey("video_display_mode");

    // 是否忽略飞行参数警告
    public static final f_2 flyParamWarningIgnore =  ButtonComponents.booleanKey("fly_param_warning_ignore");

    // 飞行订单id
    public static final f_2 flightOrderId =  ButtonComponents.stringKey("flight_order_id");

    // 热成像阈值
    public static final f_2 thermalThreshold =  ButtonComponents.floatKey("thermal_threshold");

    // 热成像预警是否启用
    public static final f_2 thermalWarnEnable =  ButtonComponents.booleanKey("thermal_warn_enable");

    // RTK地址
    public static final f_2 rtkAddress =  ButtonComponents.stringKey("rtk_address");

    // 本地任务
    public static final f_2 localMission =  ButtonComponents.stringKey("local_mission");

    // 任务序号索引
    public static final f_2 missionSeqIndex =  ButtonComponents.intKey("mission_seq_index");

    /** 图传日志下载目录地址 */
    public static final f_2 imageTransmitLogDownloadDirectory =  ButtonComponents.stringKey("image_transmit_log_download_directory");

    // 语音配置
    public static final f_2 speechConfig =  ButtonComponents.stringKey("speech_config");

    // 无人机轨迹最大距离
    public static final f_2 droneTrackMaxDistance =  ButtonComponents.intKey("drone_track_max_distance");

    // 电池节数
    public static final f_2 batCellCount =  ButtonComponents.intKey("bat_cell_count");

    // 俯仰步长
    public static final f_2 pitchStep =  ButtonComponents.floatKey("pitch_step");

    // 航向步长
    public static final f_2 yawStep =  ButtonComponents.floatKey("yaw_step");

    // 固件版本不一致提示的屏蔽截止时间
    public static final f_2 firmwareMismatchSuppressedUntil =
            new f_2("firmware_mismatch_suppressed_until");

    // 障碍物预警距离
    public static final f_2 obstacleWarningDistance =  ButtonComponents.floatKey("obstacle_warning_distance");

    // 障碍物刹车距离
    public static final f_2 obstacleBrakeDistance =  ButtonComponents.floatKey("obstacle_brake_distance");

    /** 单位体系标识 */
    public static final f_2 uomIdentity =  ButtonComponents.stringKey("uom_identity");

    /** 是否在中国大陆境内使用 App */
    public static final f_2 isInChinaMainland =  ButtonComponents.booleanKey("is_in_china_mainland");

    // 已选的单位项
    public static final f_2 metSelectedKeys =  ButtonComponents.stringKey("met_selected_keys");

}
