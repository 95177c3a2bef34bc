/*
 * Declares a MAVLink dialect that extends CommonDialect with five message companions keyed by ids
 * 50001 to 50005, handing both the dependency set and the id map to AbstractMavDialect.
 */
package app.mavlink.cubepilot;

import com.divpundir.mavlink.api.AbstractMavDialect;

import java.util.Map;
import java.util.Set;

import com.divpundir.mavlink.definitions.common.CommonDialect;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class CubepilotDialect extends AbstractMavDialect {
    /**
     * For each companion whose code is shown, the key equals its getId_pVg5ArA: 50001, 50004 and
     * 50005.
     */
    public static final CubepilotDialect INSTANCE = new CubepilotDialect(SetsKt.setOf(CommonDialect.INSTANCE), MapsKt.mapOf(new Pair[]{new Pair(50001, CubepilotFirmwareUpdateData.companion), new Pair(50002, ParamName.companion), new Pair(50003, CalibrationStateCollector.companion), new Pair(50004, CubepilotFirmwareUpdateStart.companion), new Pair(50005, CubepilotFirmwareUpdateResp.companion)}));

    @Override
    public boolean equals(Object other) {
        // Every CubepilotDialect instance counts as equal, so hashCode returns a constant to stay
        // consistent with this.
        return this == other || (other instanceof CubepilotDialect);
    }

    @Override
    public int hashCode() {
        return 98098501;
    }

    @Override
    public String toString() {
        return "CubepilotDialect";
    }

    public CubepilotDialect(Set set, Map map) {
        super(set, map);
    }
}
