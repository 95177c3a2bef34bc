/*
 * Pairs an export UI state with its actions as one immutable value. equals and hashCode use both
 * parts, so two configs are equal only when their states and their actions are each equal by their
 * own equals.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import java.util.Objects;

public final class ExportUiConfig {
    public final ExportUiState state;
    public final ExportUiActions actions;

    public ExportUiConfig(ExportUiState state, ExportUiActions actions) {
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExportUiConfig)) {
            return false;
        } else {
            ExportUiConfig that = (ExportUiConfig)other;
            if (!Objects.equals(this.state, that.state)) {
                return false;
            } else {
                return Objects.equals(this.actions, that.actions);
            }
        }
    }

    /**
     * Both state and actions are dereferenced directly, so hashing needs both to be non-null.
     * equals, by contrast, accepts nulls through Objects.equals.
     */
    @Override
    public final int hashCode() {
        int stateHash = this.state.hashCode();
        return stateHash * 31 + this.actions.hashCode();
    }

    @Override
    public final String toString() {
        return "ExportUiConfig(state=" + this.state + ", actions=" + this.actions + ")";
    }
}
