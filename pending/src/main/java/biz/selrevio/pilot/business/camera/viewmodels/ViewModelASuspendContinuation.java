/*
 * Carries the suspended state of ConnectionStateCollector.handleConnectionState, with two saved
 * slots, the label, the last result and the collector.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

public final class ViewModelASuspendContinuation extends y8.c_2 {
    
    Object L$0;

    
    Object L$1;

    int label;

    Object result;

    
    final ConnectionStateCollector viewModel;

    public ViewModelASuspendContinuation(ConnectionStateCollector collector, kotlin.coroutines.h_2 continuation) {
        super(continuation);
        this.viewModel = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set here tells handleConnectionState that it is resuming with this object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleConnectionState(null, this);
    }
}
