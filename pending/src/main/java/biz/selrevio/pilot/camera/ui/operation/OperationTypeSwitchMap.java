/*
 * Maps OperationType ordinals to switch case numbers: GIRD_LINE to 1 and DIAGONAL_GIRD_LINE to 2.
 * Every other constant stays 0 and so falls to the default branch.
 */
package biz.selrevio.pilot.camera.ui.operation;

public abstract class OperationTypeSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$camera$ui$operation$OperationType;

    static {
        final int[] operation_type;
        // Sized from the enum's current constant count; each guarded assignment is skipped on its
        // own if its constant is missing when the code runs, which leaves that slot 0.
        operation_type = new int[OperationType.values().length];
        try {
            operation_type[OperationType.GIRD_LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operation_type[OperationType.DIAGONAL_GIRD_LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$camera$ui$operation$OperationType = operation_type;
    }
}
