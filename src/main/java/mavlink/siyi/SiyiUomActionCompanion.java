/*
 * Maps raw values to SiyiUomAction entries: 0 gives SIYI_UOM_ACTION_DEACTIVATE, 1 gives
 * SIYI_UOM_ACTION_ACTIVATE, and any other value, such as 2 or -1, gives null, which callers must
 * handle.
 */
package mavlink.siyi;

import com.divpundir.mavlink.api.MavEnum;

public final class SiyiUomActionCompanion implements MavEnum.MavCompanion {
    @Override
    public MavEnum getEntryFromValueOrNull_WZ4Q5Ns(int value) {
        MavEnum entry;
        switch (value) {
            case 0:
                entry = SiyiUomAction.SIYI_UOM_ACTION_DEACTIVATE;
                break;
            case 1:
                entry = SiyiUomAction.SIYI_UOM_ACTION_ACTIVATE;
                break;
            default:
                entry = null;
        }

        return entry;
    }
}
