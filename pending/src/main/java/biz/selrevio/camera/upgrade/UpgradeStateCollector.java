package biz.selrevio.camera.upgrade;

import cameracore.UpgradeState;
import cameracore.UpgradeStatus;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.flow.y1_2;

import u8.d0_2;

/**
 * Mirrors each UpgradeState into stateFlow and disconnects the session once a terminal status
 * arrives. Mode 0 ends on TRANSFERRED_SUCCEED; every other mode ends on SUCCEED.
 */
public final class UpgradeStateCollector implements FlowCollector {
    public final int mode;
    public final y1_2 stateFlow;
    public final UpgradeSession upgrade;

    public UpgradeStateCollector(y1_2 stateFlow, UpgradeSession upgradeSession, int i) {
        this.mode = i;
        this.stateFlow = stateFlow;
        this.upgrade = upgradeSession;
    }

    public final Object handleState(UpgradeState upgradeState) {
        y1_2 stateFlow = this.stateFlow;
        d0_2 unit = d0_2.a;
        int i = this.mode;
        UpgradeSession upgradeSession = this.upgrade;
        switch (i) {
            case 0:
                // stateFlow must be a u2_2, or this cast throws ClassCastException.
                u2_2 mutableStateValue = (u2_2) stateFlow;
                Object value;
                // Re-reads and retries until j accepts the swap from the value just read, so the
                // new state always ends up stored.
                do {
                    value = mutableStateValue.getValue();
                } while (!mutableStateValue.j(value, upgradeState));
                // The state is stored before disconnecting, so observers see the terminal status
                // even though the session is torn down right after.
                if (upgradeState.status == UpgradeStatus.TRANSFERRED_SUCCEED) {
                    upgradeSession.disconnect();
                }
                return unit;
            default:
                u2_2 mutableStateValue2 = (u2_2) stateFlow;
                Object value2;
                do {
                    value2 = mutableStateValue2.getValue();
                } while (!mutableStateValue2.j(value2, upgradeState));
                if (upgradeState.status == UpgradeStatus.SUCCEED) {
                    upgradeSession.disconnect();
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.mode;
        d0_2 unit = d0_2.a;
        switch (i) {
            case 0:
                handleState((UpgradeState) obj);
                return unit;
            default:
                handleState((UpgradeState) obj);
                return unit;
        }
    }
}
