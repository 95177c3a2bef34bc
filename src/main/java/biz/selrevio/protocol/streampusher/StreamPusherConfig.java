/*
 * Immutable settings for a stream pusher: protocol, destination URL, codec and frame size, with
 * frame rate fixed at 30 and audio off. equals and hashCode cover all seven fields, including the
 * two fixed ones, so two configs are equal exactly when every field matches.
 */
package biz.selrevio.protocol.streampusher;

import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

import app.camera.CodecType;

public final class StreamPusherConfig {
    public final CodecType mimeType;
    public final int width;
    public final int height;
    public final int fps;
    public final boolean enableAudio;
    public final PushProtocol type;
    public final String url;

    /**
     * protocol has no null check here, yet hashCode and AndroidStreamPusher.initNative dereference
     * it, so callers must pass a non-null value.
     */
    public StreamPusherConfig(PushProtocol protocol, String url, CodecType mimeType, int width, int height) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.type = protocol;
        this.url = url;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.fps = 30;
        this.enableAudio = false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order type, url, mimeType, width, height, fps, enableAudio,
        // which matches the order in which equals compares them.
        int result = m1_2.e(this.url, this.type.hashCode() * 31, 31) + this.mimeType.hashCode();
        return Boolean.hashCode(this.enableAudio) + androidx.activity.b_2.d(this.fps, androidx.activity.b_2.d(this.height, androidx.activity.b_2.d(this.width, result * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "StreamPusherConfig(type=" + this.type + ", url=" + this.url + ", mimeType=" + this.mimeType + ", width=" + this.width + ", height=" + this.height + ", fps=" + this.fps + ", enableAudio=" + this.enableAudio + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamPusherConfig)) {
            return false;
        }
        StreamPusherConfig streamPusherConfig = (StreamPusherConfig) obj;
        if (this.type != streamPusherConfig.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, streamPusherConfig.url)) {
            return false;
        }
        if (this.mimeType != streamPusherConfig.mimeType) {
            return false;
        }
        if (this.width != streamPusherConfig.width) {
            return false;
        }
        if (this.height != streamPusherConfig.height) {
            return false;
        }
        if (this.fps != streamPusherConfig.fps) {
            return false;
        }
        return this.enableAudio == streamPusherConfig.enableAudio;
    }
}
