/*
 * Copies values from telemetry flows into TelemetryViewModel's state flows; the kind fixed at
 * construction picks which value type this instance expects and which flow it writes. Kind 0
 * converts each global position to a LatLng, keeps the drawn track in mutableTrackPoints within
 * the selected maximum track distance, then publishes the drone position and the raw message. Each
 * other kind writes at most one flow. Writes sit in loops that repeat until compareAndSet, or
 * emitInt, succeeds, and playbackIndex carries state between position updates: how many trailing
 * points to keep, with 0 meaning not yet measured.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.core.flycontrol.controller.telemetry.PlayState;
import biz.selrevio.map.model.LatLng;
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType;
import biz.selrevio.pilot.bu.flight.airroute.util.FlightExtKt;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.DroneGlobalPosition;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.log.Log2;
import mavlink.AttitudeState;
import mavlink.BatteryStatus;
import mavlink.Gps2RawMessage;
import mavlink.GpsRawMessage;
import mavlink.VfrHudState;
import telemetry.GlobalPositionMessage;
import app.util.MathUtil;
import vehicle.VehicleInfo;
import vendor.Manufacturer;

public final class TelemetryFlowCollector implements FlowCollector {

    public TelemetryFlowCollector(TelemetryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    public final int kind;
    public final TelemetryViewModel viewModel;

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (kind) {
            case 0:
                GlobalPositionMessage globalPositionMessage = (GlobalPositionMessage) object;
                // A latitude or longitude of exactly 0 counts as no fix, and the whole update is
                // dropped, so the track, position and log record stay as they were.
                if (globalPositionMessage.lat != 0 && globalPositionMessage.lon != 0) {
                    boolean samePosition = false;
                    // The previous drone position is read here, before it is replaced further
                    // down, so the new fix can be compared with it.
                    DroneGlobalPosition droneGlobalPosition = (DroneGlobalPosition) this.viewModel.mutableDronePosition.getValue();
                    LatLng latLng = new LatLng(FlightExtKt.toMapLatOrLng(globalPositionMessage.lat), FlightExtKt.toMapLatOrLng(globalPositionMessage.lon));
                    MutableStateFlow trackPoints = this.viewModel.mutableTrackPoints;
                    // With distance type NONE, every fix clears the track and playbackIndex is
                    // left unchanged.
                    if (this.viewModel.mutableMaxDistanceType.getValue() == DroneTrackMaxDistanceType.NONE) {
                        Object oldPoints;
                        do {
                            oldPoints = trackPoints.getValue();
                            List points = (List) oldPoints;
                        } while (!trackPoints.compareAndSet(oldPoints, EmptyList.INSTANCE));
                    }
                    else {
                        // A fix counts as the same position only when both converted coordinates
                        // equal the stored ones exactly. A null stored position, as on the first
                        // fix, never matches.
                        if (droneGlobalPosition != null) {
                            if (droneGlobalPosition.getLat() == latLng.getLatitude() && droneGlobalPosition.getLng() == latLng.getLongitude()) {
                                samePosition = true;
                            }
                        }

                        // While the drone holds still, each repeated fix drops the oldest track
                        // point, so the trail shrinks from its tail. Once the trail is empty,
                        // playbackIndex goes back to 0 so the next track is measured again.
                        if (samePosition) {
                            if (!((Collection) trackPoints.getValue()).isEmpty()) {
                                List points = CollectionsKt.toMutableList((Collection) trackPoints.getValue());
                                points.remove(0);
                                Object oldPoints;
                                do {
                                    oldPoints = trackPoints.getValue();
                                    List previousPoints = (List) oldPoints;
                                } while (!trackPoints.compareAndSet(oldPoints, CollectionsKt.toList(points)));
                            }else {
                                this.viewModel.playbackIndex = 0;
                            }

                        }else if (((List) trackPoints.getValue()).isEmpty()) {
                            List points = CollectionsKt.toMutableList((Collection) trackPoints.getValue());
                            points.add(latLng);
                            Object oldPoints;
                            do {
                                oldPoints = trackPoints.getValue();
                                List previousPoints = (List) oldPoints;
                            } while (!trackPoints.compareAndSet(oldPoints, CollectionsKt.toList(points)));
                        }else if (((LatLng) CollectionsKt.last((List) trackPoints.getValue())).getDistance(latLng) > 1.5) {
                            List points = CollectionsKt.toMutableList((Collection) trackPoints.getValue());
                            // trimmed starts as the whole list, so when no cut is found below, the
                            // full track with the new point is published.
                            List trimmed = points;
                            points.add(latLng);
                            // A playbackIndex of 0 means the number of points to keep is not yet
                            // known, so it is found by summing segment lengths backwards from the
                            // newest point.
                            if (this.viewModel.playbackIndex == 0) {
                                // Walk back from the newest point until the summed distance exceeds the max track distance
                                int index = points.size() - 1;
                                double sum = 0.0;
                                while (true) {
                                    if (index > 0) {
                                        sum += ((LatLng) points.get(index)).getDistance((LatLng) points.get(index - 1));
                                        if (!(sum > ((DroneTrackMaxDistanceType) this.viewModel.mutableMaxDistanceType.getValue()).getValue())) {
                                            index--;
                                            continue;
                                        }
                                        // When the sum passes the limit at index i, points i to
                                        // the end are kept and their count is cached. Example: 5
                                        // points, segments of 4 each, limit 10: index 4 gives a
                                        // sum of 4, index 3 gives 8, index 2 gives 12, which is
                                        // over 10, so playbackIndex becomes 5 - 2 = 3 and points 2
                                        // to 4 are kept.
                                        this.viewModel.playbackIndex = points.size() - index;
                                    } else {
                                        // When the whole track stays within the limit, index
                                        // becomes -1, nothing is cut and playbackIndex stays 0, so
                                        // the next appended point repeats the walk.
                                        index = -1;
                                    }
                                    if (index != -1 && index < points.size()) {
                                        trimmed = points.subList(index, points.size());
                                    }
                                    break;
                                }
                            }
                            else if (points.size() > this.viewModel.playbackIndex) {
                                // With a cached count, the track is cut to its last playbackIndex
                                // points without measuring again. For example, 10 points with
                                // playbackIndex 3 keep points 7 to 9, and a track no longer than
                                // the count is kept whole. This class resets the count only in the
                                // stationary branch above.
                                trimmed = points.subList(points.size() - this.viewModel.playbackIndex, points.size());
                            }

                            Object oldPoints;
                            do {
                                oldPoints = trackPoints.getValue();
                                List previousPoints = (List) oldPoints;
                            } while (!trackPoints.compareAndSet(oldPoints, CollectionsKt.toList(trimmed)));
                        }
                    }
                    MutableStateFlow dronePosition = this.viewModel.mutableDronePosition;
                    Object oldPosition;
                    do {
                        oldPosition = dronePosition.getValue();
                        DroneGlobalPosition previousPosition = (DroneGlobalPosition) oldPosition;
                    } while (!dronePosition.compareAndSet(oldPosition, new DroneGlobalPosition(latLng.getLatitude(), latLng.getLongitude(), (globalPositionMessage.hdg & 65535) / 100, null, 8, null)));
                    MutableStateFlow logRecord = this.viewModel.mutableLogRecord;
                    Object oldRecord;
                    do {
                        oldRecord = logRecord.getValue();
                        GlobalPositionMessage previousRecord = (GlobalPositionMessage) oldRecord;
                    } while (!logRecord.compareAndSet(oldRecord, globalPositionMessage));
                    // Each accepted fix logs the whole track list.
                    Log2.log(Log2.INSTANCE, "droneRouteLine: " + trackPoints.getValue(), "TelemetryViewModel", 4);
                    return u8.d0_2.a;
                }
                return u8.d0_2.a;
            case 1:
                Float speed = (Float) object;
                MutableStateFlow speedFlow = this.viewModel.mutableSpeedValue;
                Object oldSpeed;
                do {
                    oldSpeed = speedFlow.getValue();
                    Float previousSpeed = (Float) oldSpeed;
                } while (!speedFlow.compareAndSet(oldSpeed, speed));
                return u8.d0_2.a;
            case 2:
                int intValue = ((Number) object).intValue();
                MutableStateFlow selectedRate = this.viewModel.mutableSelectedRate;
                Object oldRate;
                do {
                    oldRate = selectedRate.getValue();
                } while (!ViewModelUtilsKt.emitInt((Number) oldRate, intValue, selectedRate, oldRate));
                return u8.d0_2.a;
            case 3:
                Manufacturer manufacturer = (Manufacturer) object;
                MutableStateFlow selectedTrack = this.viewModel.mutableSelectedTrack;
                Object oldTrack;
                do {
                    oldTrack = selectedTrack.getValue();
                    Manufacturer previousManufacturer = (Manufacturer) oldTrack;
                } while (!selectedTrack.compareAndSet(oldTrack, manufacturer));
                return u8.d0_2.a;
            case 4:
                long longValue = ((Number) object).longValue();
                MutableStateFlow elapsedMillis = this.viewModel.mutableElapsedMillis;
                Object oldMillis;
                do {
                    oldMillis = elapsedMillis.getValue();
                    ((Number) oldMillis).longValue();
                } while (!elapsedMillis.compareAndSet(oldMillis, new Long(longValue)));
                return u8.d0_2.a;
            case 5:
                PlayState playState = (PlayState) object;
                MutableStateFlow playStateFlow = this.viewModel.mutablePlayState;
                Object oldPlayState;
                do {
                    oldPlayState = playStateFlow.getValue();
                    PlayState previousPlayState = (PlayState) oldPlayState;
                } while (!playStateFlow.compareAndSet(oldPlayState, playState));
                return u8.d0_2.a;
            case 6:
                VfrHudState vfrHudState = (VfrHudState) object;
                MutableStateFlow altitudeSample = this.viewModel.mutableAltitudeSample;
                Object oldSample;
                do {
                    oldSample = altitudeSample.getValue();
                } while (!altitudeSample.compareAndSet(oldSample, vfrHudState));
                return u8.d0_2.a;
            case 7:
                AttitudeState attitudeState = (AttitudeState) object;
                MutableStateFlow homeInfo = this.viewModel.mutableHomeInfo;
                Object oldHomeInfo;
                do {
                    oldHomeInfo = homeInfo.getValue();
                } while (!homeInfo.compareAndSet(oldHomeInfo, attitudeState));
                return u8.d0_2.a;
            case 8:
                BatteryStatus batteryStatus = (BatteryStatus) object;
                // Only the battery whose id has 0 in its low 8 bits is published. A null status,
                // or any other battery, leaves mutableStatus untouched.
                if(batteryStatus != null && (batteryStatus.id & 255) == 0) {
                    MutableStateFlow statusFlow = this.viewModel.mutableStatus;
                    Object oldStatus;
                    do {
                        oldStatus = statusFlow.getValue();
                        BatteryData batteryData = (BatteryData) oldStatus;
                    } while (!statusFlow.compareAndSet(oldStatus, new BatteryData(MathUtil.sumVoltages(batteryStatus.voltages, batteryStatus.voltagesExt), batteryStatus.currentBattery / 100.0f, batteryStatus.batteryRemaining, batteryStatus.currentConsumed)));
                    return u8.d0_2.a;
                }
                return u8.d0_2.a;
            case 9:
                GpsRawMessage gpsRawMessage = (GpsRawMessage) object;
                MutableStateFlow telemetrySpeed = this.viewModel.mutableTelemetrySpeed;
                Object oldGpsRaw;
                do {
                    oldGpsRaw = telemetrySpeed.getValue();
                } while (!telemetrySpeed.compareAndSet(oldGpsRaw, gpsRawMessage));
                return u8.d0_2.a;
            case 10:
                Gps2RawMessage gps2RawMessage = (Gps2RawMessage) object;
                MutableStateFlow gps2Raw = this.viewModel.mutableGps2Raw;
                Object oldGps2Raw;
                do {
                    oldGps2Raw = gps2Raw.getValue();
                } while (!gps2Raw.compareAndSet(oldGps2Raw, gps2RawMessage));
                return u8.d0_2.a;
            // Any kind above 10, or a negative kind, lands here and casts the value to
            // VehicleInfo.
            default:
                VehicleInfo vehicleInfo = (VehicleInfo) object;
                MutableStateFlow lastFrame = this.viewModel.mutableLastFrame;
                Object oldFrame;
                do {
                    oldFrame = lastFrame.getValue();
                } while (!lastFrame.compareAndSet(oldFrame, vehicleInfo));
                return u8.d0_2.a;
        }
    }
}
