package biz.selrevio.pilot.camera.model;

import biz.selrevio.camera.CameraConnection;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block the connection repository launches for a connection it has just created: it collects
 * the connection's state flow the way StatusFlowCollector does. The trailing continuation
 * argument of the constructor is the completion of the compiled lambda and is not used.
 */
public final class InitialStatusCollector implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    private final CameraConnection connection;
    private final CameraConnRepository repository;
    private final CameraSettingData data;

    public InitialStatusCollector(CameraConnection connection, CameraConnRepository repository, CameraSettingData data,
            Continuation<?> completion) {
        this.connection = connection;
        this.repository = repository;
        this.data = data;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new StatusFlowCollector(repository, data, connection).invoke(scope, continuation);
    }
}
