/*
 * Creates one view model per call from injected providers. The b method puts the saved-state
 * handle and a fresh PendingActions on the shared ViewModelComponentBuilder. It then builds a
 * ViewModelSubcomponent from the builder's app and retained components, and maps 61 class names to
 * that subcomponent's providers. The requested class's name picks the provider, and an unlisted
 * name throws IllegalStateException. The new view model receives a CloseAction that holds the same
 * PendingActions instance given to the builder.
 */
package app.viewmodels.factory;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.t1_2;

import biz.selrevio.client.flycontrol.mavlink.CloseAction;

import biz.selrevio.pilot.app.AppComponent;
import biz.selrevio.pilot.app.RetainedComponent;
import biz.selrevio.pilot.app.ViewModelSubcomponent;

import builders.ViewModelComponentBuilder;

import components.ComponentBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;

import providers.Provider;

/**
 * Keeps no per-request state in its own fields: the map, the subcomponent and the pending actions
 * are locals of b, and the shared builder is the only object that b changes.
 */
public final class HiltViewModelFactory extends androidx.lifecycle.a_2
{
    /**
     * This field is declared as the ComponentBuilder interface, but b casts it to
     * ViewModelComponentBuilder. Passing any other implementation therefore fails with
     * ClassCastException on the first request.
     */
    public final ComponentBuilder viewModelComponentBuilderProvider;

    public HiltViewModelFactory(ComponentBuilder viewModelComponentBuilderProvider)
    {
        this.viewModelComponentBuilderProvider = viewModelComponentBuilderProvider;
    }

    @Override
    public final t1_2 b(String key, Class modelClass, j1_2 handle)
    {
        // Creates the view model component with the saved state handle and the pending actions.
        PendingActions pending = new PendingActions();
        ViewModelComponentBuilder viewModelComponentBuilder = (ViewModelComponentBuilder) viewModelComponentBuilderProvider;
        // The handle is checked before the builder is touched, so a null handle throws
        // NullPointerException and leaves the builder's earlier handle and pendingActions
        // unchanged.
        Objects.requireNonNull(handle);
        // These two writes replace whatever the previous call left on the builder, so the builder
        // only ever holds the values of the most recent request.
        viewModelComponentBuilder.handle = handle;
        viewModelComponentBuilder.pendingActions = pending;
        // A new subcomponent is built on every call, and the cast back to ViewModelSubcomponent
        // means that each provider put into the map below is a field of this fresh instance.
        ViewModelSubcomponent subcomponent = (ViewModelSubcomponent) (ViewModelEntryPoint) androidx.work.impl.model.f_2.J(
                ViewModelEntryPoint.class,
                new ViewModelSubcomponent((AppComponent) viewModelComponentBuilder.appComponent,
                        (RetainedComponent) viewModelComponentBuilder.retainedComponent));

        // Maps each @HiltViewModel class name to its provider; sized so the 61 entries fit without rehashing.
        androidx.work.i_2 mapBuilder = new androidx.work.i_2();
        (mapBuilder.a = new LinkedHashMap<>((int) (61 / 0.75F + 1.0F)))
                .put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.AdvancedTuningViewModel", subcomponent.advancedTuningViewModelProvider);
        // Keys must be exact binary class names, because the lookup compares them with
        // Class.getName verbatim. A typo in a key only shows up as the IllegalStateException below
        // when that class is requested.
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel", subcomponent.airRouteLibViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel", subcomponent.airRouteViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirspeedCalibrationViewModel", subcomponent.airspeedCalibrationViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.AppSettingViewModel", subcomponent.appSettingViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.AppViewModel", subcomponent.appViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.BatterySettingViewModel", subcomponent.batterySettingViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel", subcomponent.bevelRouteViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.CalibrationViewModel", subcomponent.calibrationViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.camera.viewmodels.CameraFileViewModel", subcomponent.cameraFileViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.camera.viewmodels.CameraSettingViewModel", subcomponent.cameraSettingViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.ChannelViewModel", subcomponent.channelViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.ControlChannelViewModel", subcomponent.controlChannelViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.ControlProtectViewModel", subcomponent.controlProtectViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel", subcomponent.corridorViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.DeviceInfoViewModel", subcomponent.deviceInfoViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel", subcomponent.droneHomeViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.EscCalibrationViewModel", subcomponent.escCalibrationViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.FenceLibViewModel", subcomponent.fenceLibViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel", subcomponent.fencePolygonViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.FirmwareMismatchViewModel", subcomponent.firmwareMismatchViewModelProvider);
        // This key sits in the flightsetting.model package while its neighbours use
        // flightsetting.viewmodel. Because lookup is exact, the key must match wherever the class
        // actually lives.
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.model.FlightCalibrationViewModel", subcomponent.flightCalibrationViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel", subcomponent.flightCheckViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.FlightControlSettingViewModel", subcomponent.flightControlSettingViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.FlightFrameTypeViewModel", subcomponent.flightFrameTypeViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.FlightLogViewModel", subcomponent.flightLogViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.FlightModeViewModel", subcomponent.flightModeViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.FlightSummaryViewModel", subcomponent.flightSummaryViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel", subcomponent.flyControlViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.FpvViewModel", subcomponent.fpvViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.gnss.viewmodel.GNSSViewModel", subcomponent.gnssViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.HomeViewModel", subcomponent.homeViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.camera.viewmodels.IlluminatorViewModel", subcomponent.illuminatorViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.ImageTransmitViewModel", subcomponent.imageTransmitViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.InterConnectionViewModel", subcomponent.interConnectionViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.KeySettingViewModel", subcomponent.keySettingViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.LinkInfoViewModelDebug", subcomponent.linkInfoViewModelDebugProvider);
        // LinkInfoViewModel and LinkInfoViewModelDebug are separate keys with separate providers.
        // No prefix matching happens, so neither name resolves to the other's provider.
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.LinkInfoViewModel", subcomponent.linkInfoViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.link.viewmodel.LinkViewModel", subcomponent.linkViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.camera.viewmodels.MavlinkCameraViewModel", subcomponent.mavlinkCameraViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel", subcomponent.meteorologicalViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.MotorCalibrationViewModel", subcomponent.motorCalibrationViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel", subcomponent.obstacleAvoidanceViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.gnss.viewmodel.RTKControlViewModel", subcomponent.rtkControlViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.RcInSettingViewModel", subcomponent.rcInSettingViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel", subcomponent.rcuDebugViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.RcuViewModel", subcomponent.rcuViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.ReceiverSettingViewModel", subcomponent.receiverSettingViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.SerialProtocolViewModel", subcomponent.serialProtocolViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.flightsetting.viewmodel.ServoOutputViewModel", subcomponent.servoOutputViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.StickModeViewModel", subcomponent.stickModeViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel", subcomponent.surveyViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.SystemSettingViewModel", subcomponent.systemSettingViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.TelemetryLibViewModel", subcomponent.telemetryLibViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.TelemetryViewModel", subcomponent.telemetryViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel", subcomponent.terrainViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel", subcomponent.tiltViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.viewmodels.TopBarViewModel", subcomponent.topBarViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.bu.rcu.viewmodel.TransmitViewModel", subcomponent.transmitViewModelProvider);
        mapBuilder.a.put("biz.selrevio.pilot.app.login.viewmodel.UserViewModel", subcomponent.userViewModelProvider);
        // This is the last of the 61 entries. The initial capacity is 61 / 0.75 + 1 = 82.33, which
        // truncates to 82, and the map rounds that up to 128 buckets with a resize threshold of
        // 96, so all 61 entries fit. A new entry also needs the 61 raised.
        mapBuilder.a.put("biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel", subcomponent.wayPointViewModelProvider);

        // Looks up the provider for the given @HiltViewModel class.
        Provider viewModelProvider =
                (Provider) (mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a))
                        .get(modelClass.getName());
        // The lookup returns null when the requested class's name is not among the keys, for
        // example a view model that has the annotation but no entry above. That case ends here
        // with IllegalStateException instead of a null view model.
        if (viewModelProvider == null) {
            throw new IllegalStateException(
                    "Expected the @HiltViewModel-annotated class '" + modelClass.getName()
                            + "' to be available in the multi-binding of @HiltViewModelMap but none was" + " found.");
        }

        // Creates the ViewModel and adds a Closeable that acts on the pending actions.
        t1_2 vm = (t1_2) viewModelProvider.get();
        // The same PendingActions object that went onto the builder is passed here, so the builder
        // and this closeable share one set of pending listeners.
        vm.addCloseable(new CloseAction(2, pending));
        // The view model leaves with its closeable already attached. Nothing about it is kept
        // here, and the next call rebuilds the map and subcomponent from scratch.
        return vm;
    }
}
