package messages;

/**
 * Written for the rebuild (missing from the first commit): the fixed-wing (plane, also VTOL) table of RCn_OPTION values
 * ([value], the parameter value) with their labels, the options an RC input channel can take
 * (LoadRcInChannels looks a channel's value up here, the RC-in screen lists them through
 * ModeOptionLists). The code shows no constants; these are ArduPilot's, the common part of its list.
 */
public enum FixedWingRcInOption implements LabeledValue {
    DO_NOTHING(0, "Do Nothing"),
    RTL(4, "RTL"),
    CAMERA_TRIGGER(9, "Camera Trigger"),
    FENCE(11, "Fence"),
    AUTO(16, "Auto"),
    PARACHUTE_RELEASE(22, "Parachute Release"),
    AUTO_MISSION_RESET(24, "Auto Mission Reset"),
    RETRACT_MOUNT1(27, "Retract Mount1"),
    RELAY1_ON_OFF(28, "Relay1 On/Off"),
    LANDING_GEAR(29, "Landing Gear"),
    LOST_PLANE_SOUND(30, "Lost Plane Sound"),
    MOTOR_EMERGENCY_STOP(31, "Motor Emergency Stop"),
    RELAY2_ON_OFF(34, "Relay2 On/Off"),
    RELAY3_ON_OFF(35, "Relay3 On/Off"),
    RELAY4_ON_OFF(36, "Relay4 On/Off"),
    ADSB_AVOIDANCE_EN(38, "ADSB Avoidance En"),
    ARMDISARM(41, "ArmDisarm"),
    INVERTEDFLIGHT(43, "InvertedFlight"),
    RC_OVERRIDE_ENABLE(46, "RC Override Enable"),
    MANUAL(51, "Manual"),
    ACRO(52, "Acro"),
    GUIDED(55, "Guided"),
    LOITER(56, "Loiter"),
    CLEAR_WAYPOINTS(58, "Clear Waypoints"),
    COMPASS_LEARN(62, "Compass Learn"),
    REVERSE_THROTTLE(64, "Reverse Throttle"),
    GPS_DISABLE(65, "GPS Disable"),
    RELAY5_ON_OFF(66, "Relay5 On/Off"),
    RELAY6_ON_OFF(67, "Relay6 On/Off"),
    CIRCLE(72, "Circle"),
    TAKEOFF(77, "Takeoff"),
    RUNCAM_CONTROL(78, "RunCam Control"),
    RUNCAM_OSD_CONTROL(79, "RunCam OSD Control"),
    DISARM(81, "Disarm"),
    QASSIST_3POS(82, "QAssist 3Pos"),
    AIR_MODE(84, "Air Mode"),
    GENERATOR(85, "Generator"),
    NON_AUTO_TERRAIN_FOLLOW_DISABLE(86, "Non Auto Terrain Follow Disable"),
    CROW_SELECT(87, "Crow Select"),
    SOARING_ENABLE(88, "Soaring Enable"),
    LANDING_FLARE(89, "Landing Flare"),
    EKF_POS_SOURCE(90, "EKF Pos Source"),
    AIRSPEED_RATIO_CALIBRATE(91, "Airspeed Ratio Calibrate"),
    FBWA(92, "FBWA"),
    KILLIMU1(100, "KillIMU1"),
    KILLIMU2(101, "KillIMU2"),
    CAMERA_MODE_TOGGLE(102, "Camera Mode Toggle"),
    DISABLE_AIRSPEED_USE(106, "Disable Airspeed Use"),
    FW_AUTOTUNE(107, "FW Autotune"),
    QRTL(108, "QRTL");

    public final int value;
    public final String label;

    FixedWingRcInOption(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
