package messages;

/**
 * Written for the rebuild (missing from the first commit): the fence actions offered for a rover and boat
 * vehicle. code is the value stored in ElectronicFence.fenceAction and written to FENCE_ACTION; it
 * equals the ordinal, as FenceSetting offers each action by its ordinal and the view models read the
 * stored value back through code.
 */
public enum RoverFenceAction {
    REPORT_ONLY(0),
    RTL_OR_HOLD(1),
    HOLD(2),
    SMART_RTL_OR_RTL_OR_HOLD(3),
    SMART_RTL_OR_HOLD(4);

    private final int code;

    RoverFenceAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
