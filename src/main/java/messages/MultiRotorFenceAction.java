package messages;

/**
 * Written for the rebuild (missing from the first commit): the fence actions offered for a multicopter
 * vehicle. code is the value stored in ElectronicFence.fenceAction and written to FENCE_ACTION; it
 * equals the ordinal, as FenceSetting offers each action by its ordinal and the view models read the
 * stored value back through code.
 */
public enum MultiRotorFenceAction {
    REPORT_ONLY(0),
    RTL_OR_LAND(1),
    ALWAYS_LAND(2),
    SMART_RTL_OR_RTL_OR_LAND(3),
    BRAKE_OR_LAND(4),
    SMART_RTL_OR_LAND(5);

    private final int code;

    MultiRotorFenceAction(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
