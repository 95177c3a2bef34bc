package biz.selrevio.pilot.app.viewmodels;

/**
 * A LoadState carrying an error message. Two errors are equal when their messages match.
 */
public final class ErrorState extends LoadState {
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
        return r7.b_2.b2(this.message, ((ErrorState) obj).message);
    }

    public int hashCode() {
        return this.message.hashCode();
    }
}
