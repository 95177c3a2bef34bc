/*
 * Forwards each value from a flow to a callback. The kind value chooses how each value is read: 0
 * reads it as a ResetState, and any other number reads it as a CameraDevice. Null values are
 * dropped, and emit returns Unit at once without suspending.
 */
package biz.selrevio.protocol.camera.siyi;

import core.Unit;
import functions.ValueCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.log.Log2;
import scan.CameraDevice;
import scan.ResetState;

public final class ScanFlowCollector implements FlowCollector {
    public final int kind;
    public final ValueCallback callback;

    public ScanFlowCollector(ValueCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // A value of the wrong type for this kind fails its cast with a ClassCastException.
        switch (this.kind) {
            case 0:
                ResetState resetState = (ResetState) value;
                if (resetState != null) {
                    this.callback.invoke(resetState);
                }
                return Unit.INSTANCE;
            default:
                CameraDevice device = (CameraDevice) value;
                // Every device emission is logged, null ones included, before the null check.
                Log2.log(Log2.INSTANCE, "scan flow received: " + device, null, 6);
                if (device != null) {
                    this.callback.invoke(device);
                }
                return Unit.INSTANCE;
        }
    }
}
