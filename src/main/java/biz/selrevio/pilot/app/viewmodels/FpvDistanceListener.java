/*
 * Feeds distance-sensor messages into FpvViewModel: each valid, in-range reading replaces
 * droneStateMutable and restarts a DistanceSensorJob held in missionJob. Obstacle-distance
 * messages are ignored.
 */
package biz.selrevio.pilot.app.viewmodels;

import callbacks.ObstacleDistanceListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.log.Log2;
import com.divpundir.mavlink.definitions.common.DistanceSensor;
import com.divpundir.mavlink.definitions.common.ObstacleDistance;
import androidx.lifecycle.ViewModelKt;
import sensors.SensorValidator;

public final class FpvDistanceListener implements ObstacleDistanceListener {
    public final FpvViewModel viewModel;

    public FpvDistanceListener(FpvViewModel fpvViewModel) {
        this.viewModel = fpvViewModel;
    }

    @Override
    public final void onObstacleDistance(ObstacleDistance obstacleDistance) {
    }

    @Override
    public final void onDistanceSensor(DistanceSensor distanceSensor) {
        FpvViewModel fpvViewModel = this.viewModel;
        // Logging happens before validation, so rejected messages are logged too.
        Log2.debugDefault(Log2.INSTANCE, "onDistanceSensor, sensor: " + distanceSensor, "FpvViewModel", 4);
        if (!SensorValidator.isValid(distanceSensor)) {
            return;
        }
        // Only non-zero readings inside the sensor's own range are used.
        int distance = distanceSensor.getCurrentDistance() & 65535;
        // Masking with 65535 reads the 16-bit fields as unsigned; with min 20 and max 4000, a
        // reading of 0 or 4500 is dropped and 150 is used.
        if (distance >= (distanceSensor.getMinDistance() & 65535) && distance <= (distanceSensor.getMaxDistance() & 65535) && distance != 0) {
            // Cancelling the previous job first means each accepted reading restarts the job
            // instead of adding another.
            kotlinx.coroutines.Job job = fpvViewModel.missionJob;
            if (job != null) {
                job.cancel(null);
            }
            MutableStateFlow mutableStateFlow = fpvViewModel.droneStateMutable;
            Object previous;
            do {
                previous = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(previous, distanceSensor));
            fpvViewModel.missionJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(fpvViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DistanceSensorJob(fpvViewModel, null));
        }
    }
}
