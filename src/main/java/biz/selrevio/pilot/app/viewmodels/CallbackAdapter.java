/*
 * Adapts DownloadCallback events to one of several view models or callbacks, chosen by the type
 * field. onProgress turns the percentage into a 0 to 1 fraction and writes it into the target's
 * progress flow, except for type 3. onSuccess and onFailure hand TRUE or FALSE to the stored
 * Function1. Only type 1 routes the result through a coroutine launched on the main dispatcher in
 * the AppViewModel's scope; every other type invokes the callback on the calling thread.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.network.http.DownloadCallback;
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CallbackAdapter implements DownloadCallback {

    /**
     * 0 is AppSettingViewModel, 1 AppViewModel, 2 CameraSettingViewModel, 3 a Function1, 4
     * FlightControlSettingViewModel, any other value DeviceInfoViewModel; the target must match,
     * or the cast in onProgress throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Function1 callback;

    public CallbackAdapter(Function1 callback, Object target, int type) {
        this.type = type;
        this.callback = callback;
        this.target = target;
    }

    /**
     * Shortcut for the AppViewModel case that fixes type at 1.
     */
    public CallbackAdapter(AppViewModel target, Function1 callback) {
        this.type = 1;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onProgress(int percentage) {
        Object target = this.target;
        switch (this.type) {
            case 0: {
                // Each flow write retries compareAndSet until it succeeds; the division is
                // floating point, so 45 becomes 0.45F rather than 0.
                MutableStateFlow mutableStateFlow = ((AppSettingViewModel) target).downloadProgress;
                Object previous;
                do {
                    previous = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(previous, percentage / 100.0F));
                return;
            }
            case 1: {
                MutableStateFlow mutableStateFlow = ((AppViewModel) target).floatState;
                Object previous;
                do {
                    previous = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(previous, percentage / 100.0F));
                return;
            }
            case 2: {
                MutableStateFlow mutableStateFlow = ((CameraSettingViewModel) target).downloadProgress;
                Object previous;
                do {
                    previous = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(previous, percentage / 100.0F));
                return;
            }
            // Type 3 passes the raw percentage to a Function1 target, not a fraction.
            case 3: {
                ((Function1) target).invoke(percentage);
                return;
            }
            case 4: {
                MutableStateFlow mutableStateFlow = ((FlightControlSettingViewModel) target).downloadProgress;
                Object previous;
                do {
                    previous = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(previous, percentage / 100.0F));
                return;
            }
            // Types 5 and above, and negative ones, land here and expect a DeviceInfoViewModel.
            default: {
                MutableStateFlow mutableStateFlow = ((DeviceInfoViewModel) target).downloadProgress;
                Object previous;
                do {
                    previous = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(previous, percentage / 100.0F));
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return;
            case 1: {
                // The result reaches the callback later, through a job on the main dispatcher in
                // the view-model scope, so onSuccess returns first and the callback may not run if
                // the scope is cancelled before then.
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope((AppViewModel) this.target);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CallbackSuccessJob(this.callback, null));
                return;
            }
            // The remaining types report TRUE directly on the thread that called onSuccess.
            case 2:
                this.callback.invoke(Boolean.TRUE);
                return;
            case 3:
                this.callback.invoke(Boolean.TRUE);
                return;
            case 4:
                this.callback.invoke(Boolean.TRUE);
                return;
            default:
                this.callback.invoke(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final void onFailure() {
        switch (this.type) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return;
            case 1: {
                // Failure mirrors success: type 1 delivers FALSE through a main-dispatcher job,
                // and the others invoke the callback with FALSE at once.
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope((AppViewModel) this.target);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CallbackFailureJob(this.callback, null));
                return;
            }
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return;
            default:
                this.callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
