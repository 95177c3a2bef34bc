/*
 * Immutable row that ties a push target URL and its enabled flag to a push-setting id and to the
 * stream setting it belongs to; CameraStreamUpdater turns each one into PusherOptions.
 */
package biz.selrevio.pilot.camera.model;

import androidx.compose.foundation.text.m1_2;

public final class StreamPushSettingEntity {
    public final boolean pushEnabled;
    public final int pushSettingId;
    public final String pushUrl;
    public final int streamSettingId;

    /**
     * Parameter order (enabled, url, pushSettingId, streamSettingId) differs from field order, and
     * both ids are ints, so swapping them at a call site compiles without complaint.
     */
    public StreamPushSettingEntity(boolean pushEnabled, String pushUrl, int pushSettingId, int streamSettingId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushUrl, "pushUrl");
        this.pushSettingId = pushSettingId;
        this.streamSettingId = streamSettingId;
        this.pushUrl = pushUrl;
        this.pushEnabled = pushEnabled;
    }

    public final int hashCode() {
        int iD = androidx.activity.b_2.d(this.streamSettingId, Integer.hashCode(this.pushSettingId) * 31, 31);
        // The enabled flag adds 1 or 0 after the other fields are folded in, so two rows that
        // differ only in pushEnabled have hashes one apart.
        return m1_2.e(this.pushUrl, iD, 31) + (this.pushEnabled ? 1 : 0);
    }

    public final String toString() {
        // The text shows pushSettingId under the label id and pushEnabled under the label
        // isPushEnabled.
        StringBuilder sb = new StringBuilder("StreamPushSettingEntity(id=");
        sb.append(this.pushSettingId);
        sb.append(", streamSettingId=");
        sb.append(this.streamSettingId);
        sb.append(", pushUrl=");
        sb.append(this.pushUrl);
        sb.append(", isPushEnabled=");
        return androidx.activity.b_2.r(sb, this.pushEnabled, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamPushSettingEntity)) {
            return false;
        }
        StreamPushSettingEntity streamPushSettingEntity = (StreamPushSettingEntity) obj;
        // Equality requires both ids, the URL and the flag to match.
        if (this.pushSettingId != streamPushSettingEntity.pushSettingId || this.streamSettingId != streamPushSettingEntity.streamSettingId || !kotlin.jvm.internal.Intrinsics.areEqual(this.pushUrl, streamPushSettingEntity.pushUrl) || this.pushEnabled != streamPushSettingEntity.pushEnabled) {
            return false;
        }
        return true;
    }
}
