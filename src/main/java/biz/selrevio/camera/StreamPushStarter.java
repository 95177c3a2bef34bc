package biz.selrevio.camera;

import app.video.decoder.VideoConfig;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a connection launches to start one pusher for one URL (startStreamPush in
 * StreamPushStarter.kt). The trailing continuation argument of the constructor is the completion
 * of the compiled lambda and is not used.
 */
public final class StreamPushStarter implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final CameraConnection connection;
    private final String url;
    private final VideoConfig videoConfig;

    public StreamPushStarter(CameraConnection connection, String url, VideoConfig videoConfig, Continuation<?> completion) {
        this.connection = connection;
        this.url = url;
        this.videoConfig = videoConfig;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return StreamPushStarterKt.startStreamPush(connection, url, videoConfig, continuation);
    }
}
