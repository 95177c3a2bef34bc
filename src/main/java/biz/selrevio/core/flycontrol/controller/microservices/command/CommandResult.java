/*
 * Pairs an int command with the CompletableDeferred that will carry its outcome, and gives the
 * pair value equality over both fields.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command;

/**
 * Holds command/result values and supports property access and structural operations.
 */
public final class CommandResult {
    public final int command;
    public final kotlinx.coroutines.CompletableDeferred result;

    public CommandResult(int command, kotlinx.coroutines.CompletableDeferred result) {
        this.command = command;
        this.result = result;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This needs a non-null result. For example, command 176 with a result hash of h gives h +
        // 5456, since Integer.hashCode(176) is 176 and 176 * 31 = 5456.
        return this.result.hashCode() + (Integer.hashCode(this.command) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("CommandResult(command=");
        androidx.fragment.app.u_2.k(this.command, builder, ", result=");
        builder.append(this.result);
        builder.append(')');
        return builder.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandResult)) {
            return false;
        }
        CommandResult commandResult = (CommandResult) obj;
        // Commands compare by value, and results compare through areEqual, which treats two nulls
        // as equal and otherwise calls equals.
        return this.command == commandResult.command && kotlin.jvm.internal.Intrinsics.areEqual(this.result, commandResult.result);
    }
}
