package messages

/**
 * Written for the rebuild (missing from the first commit): a compass's mounting orientation, the
 * value of its COMPASS_ORIENTx parameter. The flight-control settings read it from that parameter
 * (CompassParamLoader matches [value]) and show [title] in the compass table (TuningItemRow).
 * The values are MAVLink's MAV_SENSOR_ORIENTATION (the rotations the autopilot's parameter takes);
 * the titles are the parameter's value names (Yaw45, Roll180Yaw90, ...).
 */
enum class CompassOrientation(val value: Int, val title: String) {
    NONE(0, "None"),
    YAW_45(1, "Yaw45"),
    YAW_90(2, "Yaw90"),
    YAW_135(3, "Yaw135"),
    YAW_180(4, "Yaw180"),
    YAW_225(5, "Yaw225"),
    YAW_270(6, "Yaw270"),
    YAW_315(7, "Yaw315"),
    ROLL_180(8, "Roll180"),
    ROLL_180_YAW_45(9, "Roll180Yaw45"),
    ROLL_180_YAW_90(10, "Roll180Yaw90"),
    ROLL_180_YAW_135(11, "Roll180Yaw135"),
    PITCH_180(12, "Pitch180"),
    ROLL_180_YAW_225(13, "Roll180Yaw225"),
    ROLL_180_YAW_270(14, "Roll180Yaw270"),
    ROLL_180_YAW_315(15, "Roll180Yaw315"),
    ROLL_90(16, "Roll90"),
    ROLL_90_YAW_45(17, "Roll90Yaw45"),
    ROLL_90_YAW_90(18, "Roll90Yaw90"),
    ROLL_90_YAW_135(19, "Roll90Yaw135"),
    ROLL_270(20, "Roll270"),
    ROLL_270_YAW_45(21, "Roll270Yaw45"),
    ROLL_270_YAW_90(22, "Roll270Yaw90"),
    ROLL_270_YAW_135(23, "Roll270Yaw135"),
    PITCH_90(24, "Pitch90"),
    PITCH_270(25, "Pitch270"),
    PITCH_180_YAW_90(26, "Pitch180Yaw90"),
    PITCH_180_YAW_270(27, "Pitch180Yaw270"),
    ROLL_90_PITCH_90(28, "Roll90Pitch90"),
    ROLL_180_PITCH_90(29, "Roll180Pitch90"),
    ROLL_270_PITCH_90(30, "Roll270Pitch90"),
    ROLL_90_PITCH_180(31, "Roll90Pitch180"),
    ROLL_270_PITCH_180(32, "Roll270Pitch180"),
    ROLL_90_PITCH_270(33, "Roll90Pitch270"),
    ROLL_180_PITCH_270(34, "Roll180Pitch270"),
    ROLL_270_PITCH_270(35, "Roll270Pitch270"),
    ROLL_90_PITCH_180_YAW_90(36, "Roll90Pitch180Yaw90"),
    ROLL_90_YAW_270(37, "Roll90Yaw270"),
    ROLL_90_PITCH_68_YAW_293(38, "Roll90Pitch68Yaw293"),
    PITCH_315(39, "Pitch315"),
    ROLL_90_PITCH_315(40, "Roll90Pitch315"),
    CUSTOM(100, "Custom");
}
