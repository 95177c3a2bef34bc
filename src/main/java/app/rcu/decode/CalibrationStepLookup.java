/*
 * Returns the CalibrationStep at the given ordinal, and FAILED for any number that no constant's
 * ordinal matches.
 */
package app.rcu.decode;

import biz.selrevio.protocol.bu.rcu.CalibrationStep;

public final class CalibrationStepLookup {
    public static CalibrationStep byOrdinal(int ord) {
        for (CalibrationStep step : CalibrationStep.getEntries()) {
            if (ord == step.ordinal()) {
                return step;
            }
        }
        return CalibrationStep.FAILED;
    }
}
