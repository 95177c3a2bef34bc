package app.camera;

/**
 * Written for the rebuild (absent from the first commit): the gimbal alignment a direction button asks for. Entries are
 * the ones the callers name (GimbalDirections, MoveGimbalDirectionAction).
 */
public enum AlignMode {
    CENTER,
    YAW_CENTER_PITCH_DOWNWARD,
    YAW_CENTER,
    PITCH_DOWN
}
