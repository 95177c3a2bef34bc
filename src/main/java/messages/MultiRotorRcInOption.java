/*
 * Pairs each RC input option with the number a channel's option parameter holds and the text shown
 * for it. Both are fixed at construction and exposed through LabeledValue, so list code can show
 * the label and store the value without knowing this enum.
 */
package messages;

/**
 * Written for the rebuild (missing from the first commit): the multirotor (copter) table of RCn_OPTION values
 * ([value], the parameter value) with their labels, the options an RC input channel can take
 * (LoadRcInChannels looks a channel's value up here, the RC-in screen lists them through
 * ModeOptionLists). The code shows no constants; these are ArduPilot's, the common part of its list.
 */
public enum MultiRotorRcInOption implements LabeledValue {
    /**
     * Values skip numbers (1, 6, 8, 12 and others), so an entry's ordinal is not its value. For
     * example, FLIP has ordinal 1 but value 2, so a lookup must match on value, not on ordinal or
     * position.
     */
    DO_NOTHING(0, "Do Nothing"),
    FLIP(2, "Flip"),
    SIMPLE_MODE(3, "Simple Mode"),
    RTL(4, "RTL"),
    SAVE_TRIM(5, "Save Trim"),
    SAVE_WP(7, "Save WP"),
    CAMERA_TRIGGER(9, "Camera Trigger"),
    RANGEFINDER(10, "RangeFinder"),
    FENCE(11, "Fence"),
    SUPER_SIMPLE_MODE(13, "Super Simple Mode"),
    ACRO_TRAINER(14, "Acro Trainer"),
    SPRAYER(15, "Sprayer"),
    AUTO(16, "Auto"),
    AUTOTUNE(17, "AutoTune"),
    LAND(18, "Land"),
    GRIPPER(19, "Gripper"),
    PARACHUTE_ENABLE(21, "Parachute Enable"),
    PARACHUTE_RELEASE(22, "Parachute Release"),
    PARACHUTE_3POS(23, "Parachute 3pos"),
    AUTO_MISSION_RESET(24, "Auto Mission Reset"),
    ATTCON_FEED_FORWARD(25, "AttCon Feed Forward"),
    ATTCON_ACCEL_LIMITS(26, "AttCon Accel Limits"),
    RETRACT_MOUNT1(27, "Retract Mount1"),
    RELAY1_ON_OFF(28, "Relay1 On/Off"),
    LANDING_GEAR(29, "Landing Gear"),
    LOST_COPTER_SOUND(30, "Lost Copter Sound"),
    MOTOR_EMERGENCY_STOP(31, "Motor Emergency Stop"),
    MOTOR_INTERLOCK(32, "Motor Interlock"),
    BRAKE(33, "Brake"),
    RELAY2_ON_OFF(34, "Relay2 On/Off"),
    RELAY3_ON_OFF(35, "Relay3 On/Off"),
    RELAY4_ON_OFF(36, "Relay4 On/Off"),
    THROW(37, "Throw"),
    ADSB_AVOIDANCE_EN(38, "ADSB Avoidance En"),
    PRECLOITER(39, "PrecLoiter"),
    PROXIMITY_AVOIDANCE(40, "Proximity Avoidance"),
    ARMDISARM(41, "ArmDisarm"),
    SMARTRTL(42, "SmartRTL"),
    RC_OVERRIDE_ENABLE(46, "RC Override Enable"),
    USER_FUNCTION_1(47, "User Function 1"),
    USER_FUNCTION_2(48, "User Function 2"),
    USER_FUNCTION_3(49, "User Function 3"),
    ACRO(52, "Acro"),
    GUIDED(55, "Guided"),
    LOITER(56, "Loiter"),
    FOLLOW(57, "Follow"),
    CLEAR_WAYPOINTS(58, "Clear Waypoints"),
    ZIGZAG(60, "ZigZag"),
    ZIGZAG_SAVEWP(61, "ZigZag SaveWP"),
    COMPASS_LEARN(62, "Compass Learn"),
    GPS_DISABLE(65, "GPS Disable"),
    RELAY5_ON_OFF(66, "Relay5 On/Off"),
    RELAY6_ON_OFF(67, "Relay6 On/Off"),
    STABILIZE(68, "Stabilize"),
    POSHOLD(69, "PosHold"),
    ALTHOLD(70, "AltHold"),
    FLOWHOLD(71, "FlowHold"),
    CIRCLE(72, "Circle"),
    DRIFT(73, "Drift"),
    SURFACETRACKINGUPDOWN(75, "SurfaceTrackingUpDown"),
    STANDBY_MODE(76, "Standby Mode"),
    RUNCAM_CONTROL(78, "RunCam Control"),
    RUNCAM_OSD_CONTROL(79, "RunCam OSD Control"),
    VISO_ALIGN(80, "Viso Align"),
    DISARM(81, "Disarm"),
    ZIGZAG_AUTO(83, "ZigZag Auto"),
    AIR_MODE(84, "Air Mode"),
    GENERATOR(85, "Generator"),
    EKF_POS_SOURCE(90, "EKF Pos Source"),
    KILLIMU1(100, "KillIMU1"),
    KILLIMU2(101, "KillIMU2"),
    /**
     * Values rise in declaration order and none repeats, so a search by value finds at most one
     * entry.
     */
    CAMERA_MODE_TOGGLE(102, "Camera Mode Toggle");

    /**
     * The public fields and the getters below return the same data, so callers may use either.
     */
    public final int value;
    public final String label;

    MultiRotorRcInOption(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * The label is a string literal, so the shown text stays the same whatever the device language
     * is.
     */
    @Override
    public String getLabel() {
        return this.label;
    }

    /**
     * This number is what a caller matches against the parameter's value; a value with no entry
     * here matches nothing.
     */
    @Override
    public int getValue() {
        return this.value;
    }
}
