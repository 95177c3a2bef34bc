package biz.selrevio.pilot.app.viewmodels;

/**
 * A ScreenState carrying an error message. Two errors are equal when their messages match.
 */
public final class ErrorState extends ScreenState {
    public final String message;

    public ErrorState(String str) {
        this.message = str;
    }

    public String toString() {
        return "Error(message=" + this.message + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ErrorState) obj).message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }
}
