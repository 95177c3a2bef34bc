package app.mavlink.cubepilot;

import com.divpundir.mavlink.api.AbstractMavDialect;

import java.util.Map;
import java.util.Set;

import kotlin.collections.h0_2;

import flightsetting.ui.p;

import u8.l_2;
import u8.v_2;

import x5.p3_2;

public final class CubepilotDialect extends AbstractMavDialect {
    /**
     * Maps message ids to their companions; each key must equal its companion's id, as 50004 does
     * for the firmware start message.
     */
    public static final CubepilotDialect INSTANCE = new CubepilotDialect(p.G1(p3_2.a), h0_2.h4(new l_2[]{new l_2(new v_2(50001), CubepilotFirmwareUpdateData.companion), new l_2(new v_2(50002), ParamName.companion), new l_2(new v_2(50003), CalibrationStateCollector.companion), new l_2(new v_2(50004), CubepilotFirmwareUpdateStart.companion), new l_2(new v_2(50005), CubepilotFirmwareUpdateResp.companion)}));

    @Override
    public boolean equals(Object other) {
        // Every CubepilotDialect counts as equal, which the constant hash code keeps consistent.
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
