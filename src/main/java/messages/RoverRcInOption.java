package messages;

/**
 * Written for the rebuild (missing from the first commit): the rover and boat table of RCn_OPTION values
 * ([value], the parameter value) with their labels, the options an RC input channel can take
 * (LoadRcInChannels looks a channel's value up here, the RC-in screen lists them through
 * ModeOptionLists). The code shows no constants; these are ArduPilot's, the common part of its list.
 */
public enum RoverRcInOption implements LabeledValue {
    DO_NOTHING(0, "Do Nothing"),
    RTL(4, "RTL"),
    SAVE_TRIM(5, "Save Trim"),
    SAVE_WP(7, "Save WP"),
    CAMERA_TRIGGER(9, "Camera Trigger"),
    FENCE(11, "Fence"),
    AUTO(16, "Auto"),
    GRIPPER(19, "Gripper"),
    AUTO_MISSION_RESET(24, "Auto Mission Reset"),
    RETRACT_MOUNT1(27, "Retract Mount1"),
    RELAY1_ON_OFF(28, "Relay1 On/Off"),
    LOST_ROVER_SOUND(30, "Lost Rover Sound"),
    MOTOR_EMERGENCY_STOP(31, "Motor Emergency Stop"),
    RELAY2_ON_OFF(34, "Relay2 On/Off"),
    RELAY3_ON_OFF(35, "Relay3 On/Off"),
    RELAY4_ON_OFF(36, "Relay4 On/Off"),
    PROXIMITY_AVOIDANCE(40, "Proximity Avoidance"),
    ARMDISARM(41, "ArmDisarm"),
    SMARTRTL(42, "SmartRTL"),
    RC_OVERRIDE_ENABLE(46, "RC Override Enable"),
    LEARNCRUISE_SPEED(50, "LearnCruise Speed"),
    MANUAL(51, "Manual"),
    ACRO(52, "Acro"),
    STEERING(53, "Steering"),
    HOLD(54, "Hold"),
    GUIDED(55, "Guided"),
    LOITER(56, "Loiter"),
    FOLLOW(57, "Follow"),
    CLEAR_WAYPOINTS(58, "Clear Waypoints"),
    SIMPLE_MODE(59, "Simple Mode"),
    COMPASS_LEARN(62, "Compass Learn"),
    SAILBOAT_TACK(63, "Sailboat Tack"),
    GPS_DISABLE(65, "GPS Disable"),
    RELAY5_ON_OFF(66, "Relay5 On/Off"),
    RELAY6_ON_OFF(67, "Relay6 On/Off"),
    SAILBOAT_MOTORING_3POS(74, "Sailboat motoring 3pos"),
    RUNCAM_CONTROL(78, "RunCam Control"),
    RUNCAM_OSD_CONTROL(79, "RunCam OSD Control"),
    VISO_ALIGN(80, "Viso Align"),
    DISARM(81, "Disarm"),
    EKF_POS_SOURCE(90, "EKF Pos Source"),
    KILLIMU1(100, "KillIMU1"),
    KILLIMU2(101, "KillIMU2"),
    CAMERA_MODE_TOGGLE(102, "Camera Mode Toggle");

    public final int value;
    public final String label;

    RoverRcInOption(int value, String label) {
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
