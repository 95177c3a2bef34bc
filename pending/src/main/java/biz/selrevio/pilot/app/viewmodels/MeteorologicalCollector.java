/*
 * Reacts to two flows for MeteorologicalViewModel, and the constructor's mode decides which one a
 * given instance serves. In mode 0 a Boolean decides whether fly-controller services are attached
 * with listeners or released. Any other mode treats each value as the latest MeteorologicalDevice
 * reading: it posts the reading, logs wind data now and then and builds a SaveMetDataJob for it.
 * Both paths work only on fields of the shared view model, so gpsService, altitudeService,
 * sensorService and windLogCounter are state this collector shares with it. emit always returns
 * Unit.
 */
package biz.selrevio.pilot.app.viewmodels;

import autopilot.AutopilotType;
import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.Releasable;
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController;
import biz.selrevio.pilot.airspace.database.AircraftTelemetry;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import lang.Unit;
import app.log.Log2;
import messages.MeteorologicalDevice;
import messages.MeteorologicalSensorData;
import navigation.NavigationController;
import shared.Extensions;
import vehicle.VehicleInfo;
import vehicle.VehicleState;

public final class MeteorologicalCollector implements FlowCollector {

    /**
     * Selects the branch in emit: 0 for the Boolean flow, any other value for device readings.
     */
    public final int mode;

    public final MeteorologicalViewModel viewModel;

    public MeteorologicalCollector(MeteorologicalViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MeteorologicalViewModel meteorologicalViewModel = viewModel;
        switch (mode) {
            case 0:
                if ((Boolean) value) {
                    // On true, the repository's fly controller is read three times; when it is
                    // null, each service field becomes null and no listener is added for it.
                    MavFlyControlRepository repository = (MavFlyControlRepository) meteorologicalViewModel.flyControlRepository;
                    Releasable controller = repository.getFlyController();
                    meteorologicalViewModel.gpsService = controller != null ? ((FlyController) controller).getGps() : null;
                    Releasable controller2 = repository.getFlyController();
                    meteorologicalViewModel.altitudeService = controller2 != null ? ((FlyController) controller2).getNavigation() : null;
                    Releasable controller3 = repository.getFlyController();
                    meteorologicalViewModel.sensorService = controller3 != null ? ((FlyController) controller3).getHeartbeat() : null;
                    GpsController gpsService = meteorologicalViewModel.gpsService;
                    if (gpsService != null) {
                        gpsService.addGpsListener((AltitudeListener) meteorologicalViewModel.telemetryListener.getValue());
                    }
                    NavigationController altitudeService = meteorologicalViewModel.altitudeService;
                    if (altitudeService != null) {
                        altitudeService.addHudListener((VfrHudListener) meteorologicalViewModel.positionListener.getValue());
                    }
                    VehicleState sensorService = meteorologicalViewModel.sensorService;
                    if (sensorService != null) {
                        sensorService.addHeartbeatListener((HeartbeatListener) meteorologicalViewModel.sensorListener.getValue());
                    }
                    VehicleState vehicleState = meteorologicalViewModel.sensorService;
                    if (vehicleState != null) {
                        VehicleInfo vehicleInfo = vehicleState.info;
                        if (vehicleInfo != null) {
                            // latestAltitudeEnabled becomes true only for a PX4 autopilot; without
                            // a sensor service or vehicle info it keeps its previous value.
                            meteorologicalViewModel.latestAltitudeEnabled = vehicleInfo.autopilotType == AutopilotType.PX4;
                        }
                    }
                    // updateMetData is called only after the services, listeners and PX4 flag are
                    // in place.
                    meteorologicalViewModel.updateMetData();
                } else {
                    // On false, releaseServices is called instead and no fields are changed here.
                    meteorologicalViewModel.releaseServices();
                }
                return unit;
            default: {
                MeteorologicalDevice latestPosition = (MeteorologicalDevice) value;
                // The reading is posted before the null check, so a null value still reaches
                // mutableLatestPosition.
                meteorologicalViewModel.mutableLatestPosition.post(latestPosition);
                if (latestPosition != null) {
                    // The counter advances only when sensorData is non-null, because the &&
                    // short-circuits; counts 5, 10 and 15 log, so 4 samples in 5 stay silent.
                    MeteorologicalSensorData sensorData = latestPosition.sensorData;
                    // Log the wind readings on every fifth sample only.
                    if (sensorData != null && ++meteorologicalViewModel.windLogCounter % 5 == 0) {
                        Number speed = ((AircraftTelemetry) meteorologicalViewModel.mutableMetData.getValue()).speed;
                        // Ground speed comes from the current met data; a null speed is shown as
                        // n/a.
                        String groundSpeed = speed != null
                                ? androidx.compose.foundation.text.m1_2.r(new Object[]{Float.valueOf(speed.floatValue())},
                                1, "%.2f", "format(...)") : "n/a";
                        StringBuilder builder = new StringBuilder("windDbg | relativeWind=");
                        androidx.fragment.app.u_2.y(new Object[]{sensorData.relativeWindSpeed}, 1, "%.2f", "format(...)", builder);
                        builder.append("m/s trueWind=");
                        androidx.fragment.app.u_2.y(new Object[]{sensorData.trueWindSpeed}, 1, "%.2f", "format(...)", builder);
                        builder.append("m/s pm25=");
                        androidx.fragment.app.u_2.y(new Object[]{sensorData.pm25}, 1, "%.1f", "format(...)", builder);
                        Log2.d$default(Log2.INSTANCE,
                                androidx.compose.foundation.text.m1_2.q(builder, " groundspeed=", groundSpeed, " m/s"),
                                "MetViewModel", 4);
                    }
                    // Every non-null reading, logged or not, gets a SaveMetDataJob built with the
                    // view model and this reading.
                    kotlinx.coroutines.i0_2.B(Extensions.getViewModelScope(meteorologicalViewModel), null, null,
                            new SaveMetDataJob(meteorologicalViewModel, latestPosition, null), 3);
                }
                return unit;
            }
        }
    }
}
