package biz.selrevio.pilot.business.camera.ui.operation.setting;

import app.camera.LensOption;

public abstract class ThermalGainModeOptions {
    /**
     * Built once from every LensOption constant in declaration order, not from ThermalGainMode.
     */
    public static final z8.b_2 options = androidx.work.impl.model.f_2.A(LensOption.values());
}
