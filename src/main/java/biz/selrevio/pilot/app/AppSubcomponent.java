/*
 * Supplies view models to Hilt. The constructor makes one ViewModelSwitchProvider for each number
 * from 0 to 60, giving each the singleton component, this subcomponent and its number.
 * getHiltViewModelMap then pairs view-model classes with those providers. When
 * HiltViewModelFactory is asked for a view model, it looks up the class in that map and calls the
 * provider's get(). The provider's case number decides what is built, and dependencies come from
 * AppSingletonComponent's shared providers. The assisted map is empty, so no view model here
 * receives runtime arguments through that route.
 */
package biz.selrevio.pilot.app;

public final class AppSubcomponent extends AppBaseModule {
    /**
     * Holds the first constructor argument, the app-wide component whose shared providers the view
     * models draw their dependencies from.
     */
    public final AppSingletonComponent appComponent;
    /**
     * Provider fields are final and made once per subcomponent, so every map that
     * getHiltViewModelMap returns holds these same provider objects. The number in each field's
     * name matches the number it was constructed with.
     */
    public final ViewModelSwitchProvider lazyProvider0;
    public final ViewModelSwitchProvider lazyProvider1;
    public final ViewModelSwitchProvider lazyProvider2;
    public final ViewModelSwitchProvider lazyProvider3;
    public final ViewModelSwitchProvider lazyProvider4;
    public final ViewModelSwitchProvider lazyProvider5;
    public final ViewModelSwitchProvider lazyProvider6;
    public final ViewModelSwitchProvider lazyProvider7;
    public final ViewModelSwitchProvider lazyProvider8;
    public final ViewModelSwitchProvider lazyProvider9;
    public final ViewModelSwitchProvider lazyProvider10;
    public final ViewModelSwitchProvider lazyProvider11;
    public final ViewModelSwitchProvider lazyProvider12;
    public final ViewModelSwitchProvider lazyProvider13;
    public final ViewModelSwitchProvider lazyProvider14;
    public final ViewModelSwitchProvider lazyProvider15;
    public final ViewModelSwitchProvider lazyProvider16;
    public final ViewModelSwitchProvider lazyProvider17;
    public final ViewModelSwitchProvider lazyProvider18;
    public final ViewModelSwitchProvider lazyProvider19;
    public final ViewModelSwitchProvider lazyProvider20;
    public final ViewModelSwitchProvider lazyProvider21;
    public final ViewModelSwitchProvider lazyProvider22;
    public final ViewModelSwitchProvider lazyProvider23;
    public final ViewModelSwitchProvider lazyProvider24;
    public final ViewModelSwitchProvider lazyProvider25;
    public final ViewModelSwitchProvider lazyProvider26;
    public final ViewModelSwitchProvider lazyProvider27;
    public final ViewModelSwitchProvider lazyProvider28;
    public final ViewModelSwitchProvider lazyProvider29;
    public final ViewModelSwitchProvider lazyProvider30;
    public final ViewModelSwitchProvider lazyProvider31;
    public final ViewModelSwitchProvider lazyProvider32;
    public final ViewModelSwitchProvider lazyProvider33;
    public final ViewModelSwitchProvider lazyProvider34;
    public final ViewModelSwitchProvider lazyProvider35;
    public final ViewModelSwitchProvider lazyProvider36;
    public final ViewModelSwitchProvider lazyProvider37;
    public final ViewModelSwitchProvider lazyProvider38;
    public final ViewModelSwitchProvider lazyProvider39;
    public final ViewModelSwitchProvider lazyProvider40;
    public final ViewModelSwitchProvider lazyProvider41;
    public final ViewModelSwitchProvider lazyProvider42;
    public final ViewModelSwitchProvider lazyProvider43;
    public final ViewModelSwitchProvider lazyProvider44;
    public final ViewModelSwitchProvider lazyProvider45;
    public final ViewModelSwitchProvider lazyProvider46;
    public final ViewModelSwitchProvider lazyProvider47;
    public final ViewModelSwitchProvider lazyProvider48;
    public final ViewModelSwitchProvider lazyProvider49;
    public final ViewModelSwitchProvider lazyProvider50;
    public final ViewModelSwitchProvider lazyProvider51;
    public final ViewModelSwitchProvider lazyProvider52;
    public final ViewModelSwitchProvider lazyProvider53;
    public final ViewModelSwitchProvider lazyProvider54;
    public final ViewModelSwitchProvider lazyProvider55;
    public final ViewModelSwitchProvider lazyProvider56;
    public final ViewModelSwitchProvider lazyProvider57;
    public final ViewModelSwitchProvider lazyProvider58;
    public final ViewModelSwitchProvider lazyProvider59;
    public final ViewModelSwitchProvider lazyProvider60;

    /**
     * Creates 61 providers numbered 0 to 60. A provider's number must equal the
     * ViewModelSwitchProvider case that builds the class it is mapped to below. Renumbering one
     * here means changing its map entry and that case together.
     */
    public AppSubcomponent(AppSingletonComponent singletonComponent, AppComponent appComponent) {
        this.appComponent = singletonComponent;
        this.lazyProvider0 = new ViewModelSwitchProvider(singletonComponent, this, 0);
        this.lazyProvider1 = new ViewModelSwitchProvider(singletonComponent, this, 1);
        this.lazyProvider2 = new ViewModelSwitchProvider(singletonComponent, this, 2);
        this.lazyProvider3 = new ViewModelSwitchProvider(singletonComponent, this, 3);
        this.lazyProvider4 = new ViewModelSwitchProvider(singletonComponent, this, 4);
        this.lazyProvider5 = new ViewModelSwitchProvider(singletonComponent, this, 5);
        this.lazyProvider6 = new ViewModelSwitchProvider(singletonComponent, this, 6);
        this.lazyProvider7 = new ViewModelSwitchProvider(singletonComponent, this, 7);
        this.lazyProvider8 = new ViewModelSwitchProvider(singletonComponent, this, 8);
        this.lazyProvider9 = new ViewModelSwitchProvider(singletonComponent, this, 9);
        this.lazyProvider10 = new ViewModelSwitchProvider(singletonComponent, this, 10);
        this.lazyProvider11 = new ViewModelSwitchProvider(singletonComponent, this, 11);
        this.lazyProvider12 = new ViewModelSwitchProvider(singletonComponent, this, 12);
        this.lazyProvider13 = new ViewModelSwitchProvider(singletonComponent, this, 13);
        this.lazyProvider14 = new ViewModelSwitchProvider(singletonComponent, this, 14);
        this.lazyProvider15 = new ViewModelSwitchProvider(singletonComponent, this, 15);
        this.lazyProvider16 = new ViewModelSwitchProvider(singletonComponent, this, 16);
        this.lazyProvider17 = new ViewModelSwitchProvider(singletonComponent, this, 17);
        this.lazyProvider18 = new ViewModelSwitchProvider(singletonComponent, this, 18);
        this.lazyProvider19 = new ViewModelSwitchProvider(singletonComponent, this, 19);
        this.lazyProvider20 = new ViewModelSwitchProvider(singletonComponent, this, 20);
        this.lazyProvider21 = new ViewModelSwitchProvider(singletonComponent, this, 21);
        this.lazyProvider22 = new ViewModelSwitchProvider(singletonComponent, this, 22);
        this.lazyProvider23 = new ViewModelSwitchProvider(singletonComponent, this, 23);
        this.lazyProvider24 = new ViewModelSwitchProvider(singletonComponent, this, 24);
        this.lazyProvider25 = new ViewModelSwitchProvider(singletonComponent, this, 25);
        this.lazyProvider26 = new ViewModelSwitchProvider(singletonComponent, this, 26);
        this.lazyProvider27 = new ViewModelSwitchProvider(singletonComponent, this, 27);
        this.lazyProvider28 = new ViewModelSwitchProvider(singletonComponent, this, 28);
        this.lazyProvider29 = new ViewModelSwitchProvider(singletonComponent, this, 29);
        this.lazyProvider30 = new ViewModelSwitchProvider(singletonComponent, this, 30);
        this.lazyProvider31 = new ViewModelSwitchProvider(singletonComponent, this, 31);
        this.lazyProvider32 = new ViewModelSwitchProvider(singletonComponent, this, 32);
        this.lazyProvider33 = new ViewModelSwitchProvider(singletonComponent, this, 33);
        this.lazyProvider34 = new ViewModelSwitchProvider(singletonComponent, this, 34);
        this.lazyProvider35 = new ViewModelSwitchProvider(singletonComponent, this, 35);
        this.lazyProvider36 = new ViewModelSwitchProvider(singletonComponent, this, 36);
        this.lazyProvider37 = new ViewModelSwitchProvider(singletonComponent, this, 37);
        this.lazyProvider38 = new ViewModelSwitchProvider(singletonComponent, this, 38);
        this.lazyProvider39 = new ViewModelSwitchProvider(singletonComponent, this, 39);
        this.lazyProvider40 = new ViewModelSwitchProvider(singletonComponent, this, 40);
        this.lazyProvider41 = new ViewModelSwitchProvider(singletonComponent, this, 41);
        this.lazyProvider42 = new ViewModelSwitchProvider(singletonComponent, this, 42);
        this.lazyProvider43 = new ViewModelSwitchProvider(singletonComponent, this, 43);
        this.lazyProvider44 = new ViewModelSwitchProvider(singletonComponent, this, 44);
        this.lazyProvider45 = new ViewModelSwitchProvider(singletonComponent, this, 45);
        this.lazyProvider46 = new ViewModelSwitchProvider(singletonComponent, this, 46);
        this.lazyProvider47 = new ViewModelSwitchProvider(singletonComponent, this, 47);
        this.lazyProvider48 = new ViewModelSwitchProvider(singletonComponent, this, 48);
        this.lazyProvider49 = new ViewModelSwitchProvider(singletonComponent, this, 49);
        this.lazyProvider50 = new ViewModelSwitchProvider(singletonComponent, this, 50);
        this.lazyProvider51 = new ViewModelSwitchProvider(singletonComponent, this, 51);
        this.lazyProvider52 = new ViewModelSwitchProvider(singletonComponent, this, 52);
        this.lazyProvider53 = new ViewModelSwitchProvider(singletonComponent, this, 53);
        this.lazyProvider54 = new ViewModelSwitchProvider(singletonComponent, this, 54);
        this.lazyProvider55 = new ViewModelSwitchProvider(singletonComponent, this, 55);
        this.lazyProvider56 = new ViewModelSwitchProvider(singletonComponent, this, 56);
        this.lazyProvider57 = new ViewModelSwitchProvider(singletonComponent, this, 57);
        this.lazyProvider58 = new ViewModelSwitchProvider(singletonComponent, this, 58);
        this.lazyProvider59 = new ViewModelSwitchProvider(singletonComponent, this, 59);
        this.lazyProvider60 = new ViewModelSwitchProvider(singletonComponent, this, 60);
    }

    // Written for the rebuild: what Hilt's HiltViewModelFactory asks of the view-model component, each view
    // model class with its provider (the provider's number is its case in ViewModelSwitchProvider).
    @Override
    public final java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // A fresh HashMap is built on every call. It is raw so that ViewModelSwitchProvider values
        // go in without a compile-time check against Provider<ViewModel>, and the return converts
        // it unchecked.
        java.util.Map map = new java.util.HashMap<>();
        // Keys are the view-model classes themselves, and each class is put once, so no entry
        // overwrites another. A lookup for AdvancedTuningViewModel yields lazyProvider0, whose
        // get() runs case 0.
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel.class, lazyProvider0);
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel.class, lazyProvider1);
        // The provider numbers do not follow the line order: after lazyProvider1 comes
        // lazyProvider3 for AirspeedCalibrationViewModel. The number, not the position, ties a
        // class to its case.
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirspeedCalibrationViewModel.class, lazyProvider3);
        map.put(biz.selrevio.pilot.app.viewmodels.AppSettingViewModel.class, lazyProvider4);
        map.put(biz.selrevio.pilot.app.viewmodels.AppViewModel.class, lazyProvider5);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel.class, lazyProvider6);
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel.class, lazyProvider7);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel.class, lazyProvider8);
        map.put(biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel.class, lazyProvider9);
        map.put(biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel.class, lazyProvider10);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel.class, lazyProvider11);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlChannelViewModel.class, lazyProvider12);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectViewModel.class, lazyProvider13);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel.class, lazyProvider15);
        map.put(biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel.class, lazyProvider16);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel.class, lazyProvider17);
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.FenceLibViewModel.class, lazyProvider18);
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel.class, lazyProvider19);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel.class, lazyProvider20);
        map.put(biz.selrevio.pilot.bu.flight.flightsetting.model.FlightCalibrationViewModel.class, lazyProvider21);
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel.class, lazyProvider22);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel.class, lazyProvider23);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeViewModel.class, lazyProvider24);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel.class, lazyProvider25);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeViewModel.class, lazyProvider26);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightSummaryViewModel.class, lazyProvider27);
        map.put(biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel.class, lazyProvider28);
        map.put(biz.selrevio.pilot.app.viewmodels.FpvViewModel.class, lazyProvider29);
        map.put(biz.selrevio.pilot.gnss.viewmodel.GNSSViewModel.class, lazyProvider30);
        map.put(biz.selrevio.pilot.app.viewmodels.HomeViewModel.class, lazyProvider31);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel.class, lazyProvider33);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel.class, lazyProvider34);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel.class, lazyProvider35);
        // LinkInfoViewModelDebug and LinkInfoViewModel are separate keys with separate providers,
        // 36 and 37, so each gets its own case.
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModelDebug.class, lazyProvider36);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModel.class, lazyProvider37);
        map.put(biz.selrevio.pilot.bu.link.viewmodel.LinkViewModel.class, lazyProvider38);
        map.put(biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel.class, lazyProvider39);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel.class, lazyProvider41);
        map.put(biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel.class, lazyProvider42);
        map.put(biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel.class, lazyProvider43);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel.class, lazyProvider44);
        map.put(biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel.class, lazyProvider45);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel.class, lazyProvider46);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel.class, lazyProvider47);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel.class, lazyProvider48);
        map.put(biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoOutputViewModel.class, lazyProvider49);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.StickModeViewModel.class, lazyProvider50);
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel.class, lazyProvider51);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel.class, lazyProvider52);
        map.put(biz.selrevio.pilot.app.viewmodels.TelemetryLibViewModel.class, lazyProvider53);
        map.put(biz.selrevio.pilot.app.viewmodels.TelemetryViewModel.class, lazyProvider54);
        // Worked lookup: HiltViewModelFactory asked for TerrainViewModel finds lazyProvider55 and
        // calls its get(), which runs case 55 of ViewModelSwitchProvider.
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel.class, lazyProvider55);
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel.class, lazyProvider56);
        map.put(biz.selrevio.pilot.app.viewmodels.TopBarViewModel.class, lazyProvider57);
        map.put(biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel.class, lazyProvider58);
        map.put(biz.selrevio.pilot.app.login.viewmodel.UserViewModel.class, lazyProvider59);
        map.put(biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel.class, lazyProvider60);
        // Callers receive the HashMap itself. Since each call builds its own copy, a change made
        // to one returned map does not reach the next lookup.
        return map;
    }

    @Override
    public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here takes assisted arguments. Collections.emptyMap() is immutable, so a
        // put on the result throws UnsupportedOperationException.
        return java.util.Collections.emptyMap();
    }
}
