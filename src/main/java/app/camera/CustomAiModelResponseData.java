/*
 * Immutable result of a custom AI model request: a required LoadState status, an optional
 * ModelLoadResult log and a required name, with value equality over all three.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAiModelResponseData {
    public final ModelLoadResult log;
    public final String name;
    public final LoadState status;

    public CustomAiModelResponseData(LoadState loadState, ModelLoadResult modelLoadResult, String name) {
        Intrinsics.checkNotNullParameter(loadState, "status");
        Intrinsics.checkNotNullParameter(name, "name");
        this.status = loadState;
        this.log = modelLoadResult;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CustomAiModelResponseData) {
            CustomAiModelResponseData other = (CustomAiModelResponseData) obj;
            // status and log are compared by identity, name by content.
            return this.status == other.status && this.log == other.log && Intrinsics.areEqual(this.name, other.name);
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CustomAiModelResponseData(status=");
        builder.append(this.status);
        builder.append(", log=");
        builder.append(this.log);
        builder.append(", name=");
        return androidx.compose.foundation.text.m1_2.p(builder, this.name, ')');
    }

    @Override
    public final int hashCode() {
        int statusHash = this.status.hashCode() * 31;
        ModelLoadResult modelLoadResult = this.log;
        // A null log contributes 0; the shape is (statusHash * 31 + logHash) * 31 +
        // name.hashCode().
        return this.name.hashCode() + ((statusHash + (modelLoadResult == null ? 0 : modelLoadResult.hashCode())) * 31);
    }

    public CustomAiModelResponseData() {
        // Default for when nothing is loaded: status UNLOAD, no log and an empty name, which still
        // passes the constructor's null checks.
        this(LoadState.UNLOAD, null, "");
    }
}
