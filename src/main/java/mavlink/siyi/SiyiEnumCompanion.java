/*
 * Maps a raw enum value to its entry. Only 50001 resolves, to SIYI_UOM_SET_ACTIVATION_STATE, and
 * any other value, such as 0, returns null.
 */
package mavlink.siyi;

import com.divpundir.mavlink.api.MavEnum;

public final class SiyiEnumCompanion implements MavEnum.MavCompanion {
    @Override
    public MavEnum getEntryFromValueOrNull_WZ4Q5Ns(int value) {
        switch (value) {
            case 50001:
                return SiyiUomSetActivationState.SIYI_UOM_SET_ACTIVATION_STATE;
            default:
                return null;
        }
    }
}
