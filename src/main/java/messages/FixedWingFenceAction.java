package messages;

/**
 * Written for the rebuild (missing from the first commit): the fence actions offered for a fixed-wing and VTOL
 * vehicle. code is the value stored in ElectronicFence.fenceAction and written to FENCE_ACTION; it
 * equals the ordinal, as FenceSetting offers each action by its ordinal and the view models read the
 * stored value back through code.
 */
public enum FixedWingFenceAction {
    REPORT_ONLY(0),
    RTL(1),
    GUIDED(2),
    GUIDED_THROTTLE_PASS(3);

    private final int code;

    FixedWingFenceAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
