/*
 * MismatchResult carrying a MismatchOperation and an optional message; equality and hashing use
 * both fields, so two errors with the same operation and the same text are equal.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

public final class OperationError extends MismatchResult {
    public final MismatchOperation operation;
    public final String message;

    public OperationError(MismatchOperation operation, String message) {
        super();
        // operation must be non-null or construction throws; message may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        this.operation = operation;
        this.message = message;
    }

    public int hashCode() {
        // A null message contributes 0, so the hash is then the operation's hash times 31.
        int result = this.operation.hashCode() * 31;
        String message = this.message;
        return result + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OperationError)) {
            return false;
        }
        OperationError obj2 = (OperationError) obj;
        // operation is compared by identity, message through the null-safe areEqual.
        if (this.operation != obj2.operation) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, obj2.message)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // The output begins with Error( rather than the class name.
        return androidx.compose.foundation.text.m1_2.p(new StringBuilder("Error(operation=").append(this.operation)
                .append(", message="), this.message, ')');
    }
}
