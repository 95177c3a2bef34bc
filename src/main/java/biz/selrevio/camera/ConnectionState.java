/*
 * Models one link's status as a connected flag plus an optional error message, compared by value.
 */
package biz.selrevio.camera;

import androidx.compose.foundation.text.m1_2;

public final class ConnectionState {
    public final boolean connected;
    public final String error;

    /**
     * The no-argument form means not connected and no error, the start value of the connection's
     * state flows.
     */
    public ConnectionState() {
        this(false, null);
    }

    @Override
    public final String toString() {
        return m1_2.p(new StringBuilder("ConnectionState(connected=").append(connected).append(", error="), error, ')');
    }

    public ConnectionState(boolean connected, String error) {
        this.connected = connected;
        this.error = error;
    }

    /**
     * Value equality matters because a MutableStateFlow drops a new value equal to its current
     * one, so setting an equal state wakes no collector.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectionState)) {
            return false;
        }
        ConnectionState other = (ConnectionState) o;
        if (connected != other.connected) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For (false, null) this gives 1237 * 31 = 38347; a null error adds 0.
        int hash = Boolean.hashCode(connected) * 31;
        String error = this.error;
        return hash + (error == null ? 0 : error.hashCode());
    }
}
