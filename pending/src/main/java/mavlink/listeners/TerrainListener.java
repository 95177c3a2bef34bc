package mavlink.listeners;

import definitions.TerrainReportMessage;
import definitions.TerrainRequestMessage;

/**
 * Callback with separate methods for terrain reports and terrain requests.
 */
public interface TerrainListener {

    void onTerrainReport(TerrainReportMessage message);

    void onTerrainRequest(TerrainRequestMessage message);

}
