/*
 * Turns radar obstacle-distance messages and single distance-sensor messages into DistanceSample
 * entries in the view model's shared sampleMap, then refreshes the samples and updates the alert
 * sound. A radar message sets obstacleAvoidanceActive and restarts radarJob. While that flag is
 * true, single-sensor messages are ignored. Radar sectors use keys from 1000 upward and sensors
 * use their id, masked to 0–255, so the two sources fill separate key ranges of the same map.
 * Distances arrive in centimetres and are stored in metres.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import biz.selrevio.pilot.airspace.database.DistanceSample;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import callbacks.ObstacleDistanceListener;
import kotlin.UnsignedKt;
import app.log.Log2;
import com.divpundir.mavlink.definitions.common.DistanceSensor;
import com.divpundir.mavlink.definitions.common.ObstacleDistance;
import androidx.lifecycle.ViewModelKt;
import sensors.SensorValidator;
import app.rcu.decode.UnsignedBox;
import kotlin.UShort;

public final class ObstacleDistanceHandler implements ObstacleDistanceListener {

    public final FlyControlViewModel viewModel;


    public ObstacleDistanceHandler(FlyControlViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onObstacleDistance(ObstacleDistance msg) {
        final FlyControlViewModel viewModel = this.viewModel;
        //避障功能UI
        if (!(Boolean) viewModel.obstacleAvoidanceActive.getValue()) {
            // This compare-and-set loop retries if another writer changed the flow between the
            // read and the compare, so the flag ends up true in every case.
            MutableStateFlow activeState;
            Object current;
            do {
                activeState = viewModel.obstacleAvoidanceActive;
                current = activeState.getValue();
            } while (!activeState.compareAndSet(current, Boolean.TRUE));
        }

        // The previous job is cancelled before a new one is launched, so only the HideAfterDelay
        // task from the most recent radar message keeps running.
        Job radarJob = viewModel.radarJob;
        if (radarJob != null) {
            radarJob.cancel(null);
        }

        viewModel.radarJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> HideAfterDelayKt.HideAfterDelay(viewModel, cont));
        // Masking with 0xffff reads these 16-bit fields as unsigned, so 65535 stays 65535 instead
        // of becoming -1.
        int effMinCm = msg.getMinDistance() & 0xffff;
        int effMaxCm = msg.getMaxDistance() & 0xffff;
        // The float increment takes priority, and the unsigned byte increment is used only when
        // the float is 0. If both are 0, no samples change, but the alert sound is still updated.
        float angleStep = msg.getIncrementF();
        if (angleStep == 0.0F) {
            angleStep = (float) UnsignedKt.uintToDouble(msg.getIncrement() & 255);
        }

        if (angleStep != 0.0F) {
            List labels = msg.getDistances();
            // Only 72 sectors at a 5 or 10 degree step are accepted. Any other count or step logs
            // and leaves sampleMap untouched.
            boolean is5degOk = angleStep == 5.0F && labels.size() == 72;
            boolean is10degOk = angleStep == 10.0F && labels.size() == 72;
            boolean isValid = is5degOk || is10degOk;
            if (!isValid) {
                Log2.debugDefault(Log2.INSTANCE, "radar data invalid", "FlyControlViewModel", 4);
            }
            else {
                long currentTime = System.currentTimeMillis();
                float effMinCmFloat = effMinCm / 100.0F;
                float effMaxCmFloat = effMaxCm / 100.0F;
                int size = labels.size();
                boolean changed = false;

                for (int index = 0; index < size; index++) {
                    // Sector readings are unsigned 16-bit centimetre values.
                    int dist = UnsignedBox.shortOf((UShort) labels.get(index)) & 0xffff;
                    // radar sectors are stored under keys starting at 1000
                    int key = index + 1000;
                    LinkedHashMap samples = viewModel.sampleMap;
                    // Zero, out-of-range and 65535 readings add no sample. An existing sample for
                    // the sector is removed.
                    if (dist != 0 && dist >= effMinCm && dist <= effMaxCm && dist != 65535) {
                        // For example, index 3 with a 5 degree step and a 10 degree offset gives
                        // 25.0 degrees, and a reading of 250 cm becomes 2.5 m.
                        float angle = index * angleStep + msg.getAngleOffset();
                        float distance = dist / 100.0F;
                        DistanceSample existing = (DistanceSample) samples.get(key);
                        // An identical sample, compared by exact float equality, only gets a new
                        // timestamp and does not count as a change. This avoids a refresh when
                        // nothing moved.
                        if (existing != null && existing.distance == distance && existing.angle == angle) {
                            existing.timestampMillis = currentTime;
                        } else {
                            samples.put(key, new DistanceSample(key, angle, distance, effMinCmFloat, effMaxCmFloat, currentTime));
                            changed = true;
                        }
                    } else {
                        DistanceSample existing = (DistanceSample) samples.get(key);
                        if (existing != null) {
                            samples.remove(key);
                            changed = true;
                        }
                    }
                }

                // The refresh runs at most once per message, after all 72 sectors have been
                // processed.
                if (changed) {
                    viewModel.refreshDistanceSamples();
                }
            }
        }
        // This runs for every radar message, including ones rejected as invalid.
        FlyControlViewModel.updateAlertSound(viewModel);
    }

    @Override
    public final void onDistanceSensor(DistanceSensor distanceSensor) {
        Log2.debugDefault(Log2.INSTANCE, "onDistanceSensor, sensor: " + distanceSensor, "FlyControlViewModel", 4);
        // Readings that fail validation return before the log of state or any map change.
        if (!SensorValidator.isValid(distanceSensor)) {
            return;
        }
        FlyControlViewModel viewModel = this.viewModel;
        // Radar data takes precedence, so a single sensor adds nothing while obstacle avoidance is
        // active.
        if ((Boolean) viewModel.obstacleAvoidanceActive.getValue()) {
            return;
        }

        int currentCm = distanceSensor.getCurrentDistance() & 0xffff;
        int minCm = distanceSensor.getMinDistance() & 0xffff;
        int maxCm = distanceSensor.getMaxDistance() & 0xffff;
        // Only nonzero readings within the sensor's own min..max are used. An out-of-range reading
        // skips the alert-sound update and, unlike the radar path, leaves the sensor's previous
        // sample in the map.
        if (currentCm >= minCm && currentCm <= maxCm && currentCm != 0) {
            if (currentCm != 0 && currentCm >= minCm && currentCm <= maxCm) {
                float orientationAngle = 0.0F;
                // Orientation values 1 to 7 map to 45 degree steps, so 3 gives 135 degrees. A
                // value of 0, or any value outside 1 to 7, keeps 0 degrees.
                switch (distanceSensor.getOrientation().getValue_pVg5ArA()) {
                    case 1:
                        orientationAngle = 45.0F;
                        break;
                    case 2:
                        orientationAngle = 90.0F;
                        break;
                    case 3:
                        orientationAngle = 135.0F;
                        break;
                    case 4:
                        orientationAngle = 180.0F;
                        break;
                    case 5:
                        orientationAngle = 225.0F;
                        break;
                    case 6:
                        orientationAngle = 270.0F;
                        break;
                    case 7:
                        orientationAngle = 315.0F;
                        break;
                    default:
                        break;
                }

                long currentTime = System.currentTimeMillis();
                int sensorId = distanceSensor.getId() & 255;
                float distanceMeters = currentCm / 100.0F;
                float minDistanceMeters = minCm / 100.0F;
                float maxDistanceMeters = maxCm / 100.0F;
                LinkedHashMap samples = viewModel.sampleMap;
                // Each sensor id holds one entry, so a new reading from the same sensor replaces
                // its previous one.
                DistanceSample existingSample = (DistanceSample) samples.get(sensorId);
                if (existingSample != null && existingSample.distance == distanceMeters && existingSample.angle == orientationAngle) {
                    existingSample.timestampMillis = currentTime;
                } else {
                    samples.put(sensorId, new DistanceSample(sensorId, orientationAngle, distanceMeters, minDistanceMeters, maxDistanceMeters, currentTime));
                    // Unlike the radar path, a changed sensor sample triggers a refresh
                    // immediately, once per message.
                    viewModel.refreshDistanceSamples();
                }
            }

            FlyControlViewModel.updateAlertSound(viewModel);
        }
    }
}
