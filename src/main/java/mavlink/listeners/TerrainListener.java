/*
 * Callback interface with one method for MAVLink TERRAIN_REPORT messages and another for
 * TERRAIN_REQUEST messages.
 */
package mavlink.listeners;

import com.divpundir.mavlink.definitions.common.TerrainReport;
import com.divpundir.mavlink.definitions.common.TerrainRequest;

public interface TerrainListener {

    void onTerrainReport(TerrainReport message);

    void onTerrainRequest(TerrainRequest message);

}
