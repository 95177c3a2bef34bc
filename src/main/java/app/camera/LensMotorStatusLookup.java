package app.camera;

import java.util.Iterator;

public final class LensMotorStatusLookup {
    // Falls back to LENS_MOTOR_ERROR when no entry has the given value.
    public static LensMotorState fromValue(int value) {
        Iterator<LensMotorState> it = LensMotorState.getEntries().iterator();
        // The first entry whose value matches wins. Any other code maps to LENS_MOTOR_ERROR.
        while (it.hasNext()) {
            LensMotorState lensMotorState = it.next();
            if (value == lensMotorState.getValue()) {
                return lensMotorState;
            }
        }
        return LensMotorState.LENS_MOTOR_ERROR;
    }
}
