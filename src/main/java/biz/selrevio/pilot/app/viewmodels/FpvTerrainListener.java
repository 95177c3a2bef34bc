/*
 * Receives terrain messages for an FpvViewModel. Each report's terrain height is written into the
 * view model's defaultReportHeader, and terrain requests are ignored.
 */
package biz.selrevio.pilot.app.viewmodels;

import mavlink.listeners.TerrainListener;
import com.divpundir.mavlink.definitions.common.TerrainReport;
import com.divpundir.mavlink.definitions.common.TerrainRequest;

public final class FpvTerrainListener implements TerrainListener {

    public final FpvViewModel viewModel;

    public FpvTerrainListener(FpvViewModel fpvViewModel) {
        this.viewModel = fpvViewModel;
    }

    @Override
    public final void onTerrainReport(TerrainReport terrainReport) {
        // The height is scaled by 10 and then truncated toward zero, so 12.37 becomes 123.
        this.viewModel.defaultReportHeader.terrainHeight = (int) (terrainReport.getTerrainHeight() * 10);
    }

    @Override
    public final void onTerrainRequest(TerrainRequest terrainRequest) {
    }
}
