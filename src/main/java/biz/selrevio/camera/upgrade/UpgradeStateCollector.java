/*
 * Flow collector that copies each UpgradeState it receives into a shared MutableStateFlow and
 * disconnects the UpgradeSession once the transfer reaches its finishing status. mode picks that
 * status: 0 stops on TRANSFERRED_SUCCEED, and any other value stops on SUCCEED; every other state,
 * failures included, is only stored.
 */
package biz.selrevio.camera.upgrade;

import upgrade.UpgradeState;
import upgrade.UpgradeStatus;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public final class UpgradeStateCollector implements FlowCollector {
    /**
     * Only 0 is tested; 1, -1 or any other int all take the default branch.
     */
    public final int mode;
    public final StateFlow stateFlow;
    public final UpgradeSession upgrade;

    public UpgradeStateCollector(StateFlow stateFlow, UpgradeSession upgradeSession, int i) {
        this.mode = i;
        this.stateFlow = stateFlow;
        this.upgrade = upgradeSession;
    }

    public final Object handleState(UpgradeState upgradeState) {
        StateFlow stateFlow = this.stateFlow;
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        UpgradeSession upgradeSession = this.upgrade;
        switch (i) {
            case 0:
                // stateFlow must be a MutableStateFlow, or this cast throws ClassCastException.
                MutableStateFlow mutableStateValue = (MutableStateFlow) stateFlow;
                Object value;
                // Re-reads and retries until compareAndSet accepts the swap from the value just read, so the
                // new state always ends up stored.
                do {
                    value = mutableStateValue.getValue();
                } while (!mutableStateValue.compareAndSet(value, upgradeState));
                // Example: in mode 0 a SUCCEED state is stored but does not disconnect; only
                // TRANSFERRED_SUCCEED does.
                if (upgradeState.status == UpgradeStatus.TRANSFERRED_SUCCEED) {
                    upgradeSession.disconnect();
                }
                return unit;
            default:
                MutableStateFlow mutableStateValue2 = (MutableStateFlow) stateFlow;
                Object value2;
                do {
                    value2 = mutableStateValue2.getValue();
                } while (!mutableStateValue2.compareAndSet(value2, upgradeState));
                // Any non-zero mode waits for the final SUCCEED status, so TRANSFERRED_SUCCEED and
                // earlier states leave the session connected.
                if (upgradeState.status == UpgradeStatus.SUCCEED) {
                    upgradeSession.disconnect();
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both branches do the same work and return Unit without suspending; obj must be an
        // UpgradeState or the cast throws.
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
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
