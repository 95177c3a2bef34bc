package biz.selrevio.pilot.app.viewmodels;

import androidx.work.impl.model.f_2;
import app.logfile.BatteryDisplayType;
import z8.b_2;

public abstract class TopBarModes {
    /**
     * Built once at class load. Its order follows the declaration order of BatteryDisplayType.
     */
    public static final b_2 modes = f_2.A(BatteryDisplayType.values());
}
