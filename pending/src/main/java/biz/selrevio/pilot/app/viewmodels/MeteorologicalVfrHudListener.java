/*
 * Passes each VFR HUD update to MeteorologicalViewModel. It stores the state as altitudeSample
 * first and then calls updateMetData, so that call already sees the new sample.
 */
package biz.selrevio.pilot.app.viewmodels;

import mavlink.listeners.VfrHudListener;
import mavlink.VfrHudState;

public final class MeteorologicalVfrHudListener implements VfrHudListener {
    public final MeteorologicalViewModel viewModel;

    public MeteorologicalVfrHudListener(MeteorologicalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onVFRHud(VfrHudState vfrHud) {
        r7.b_2.i2(vfrHud, "vfrHud");
        this.viewModel.altitudeSample = vfrHud;
        this.viewModel.updateMetData();
    }
}
