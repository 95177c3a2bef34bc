package biz.selrevio.pilot.business.camera.ui.operation.setting;

import app.camera.SerialBaudRateEntry;

public abstract class SerialBaudRateOptions {
    /**
     * Built once from every SerialBaudRateEntry constant, in declaration order.
     */
    public static final z8.b_2 options = androidx.work.impl.model.f_2.A(SerialBaudRateEntry.values());
}
