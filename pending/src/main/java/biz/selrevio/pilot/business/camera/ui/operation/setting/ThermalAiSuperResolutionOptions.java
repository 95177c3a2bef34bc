package biz.selrevio.pilot.business.camera.ui.operation.setting;

import app.camera.AwbMode;

public abstract class ThermalAiSuperResolutionOptions {
    public static final z8.b_2 options = androidx.work.impl.model.f_2.A(AwbMode.values());
}
