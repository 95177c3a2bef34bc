/*
 * Activity-level Hilt component object that supplies the view model machinery. getViewModelNames
 * lists fully qualified view model class names, some as literals and some from KeyModule provide()
 * factories; getViewModelKeys loads each name as a Class and keeps the ones found;
 * getHiltInternalFactoryFactory joins those keys with a new ViewModelComponentBuilder. The object
 * stores the app singleton component and the AppComponent it was given, and hands both to every
 * builder it makes. Nothing is cached, so each factory request rebuilds the name set and repeats
 * the class lookups.
 */
package biz.selrevio.pilot.app;

import biz.selrevio.pilot.app.debug.DebugMarker;
import biz.selrevio.pilot.app.login.LoginMarker;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirspeedCalibrationViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FenceLibViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel_HiltModules_KeyModule_ProvideFactory;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel_HiltModules_KeyModule_ProvideFactory;

import di.ViewModelSetBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements the Hilt entry-point and component interfaces so Hilt can use this one object as each
 * of them; the methods below answer the view model factory queries.
 */
public final class ViewModelRegistry implements HomeActivityEntryPoint, MainActivityEntryPoint, DebugMarker, LoginMarker,
        ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
    /**
     * The AppComponent this activity component belongs to; it is passed second to each
     * ViewModelComponentBuilder.
     */
    public final AppComponent component;
    /**
     * The app-wide singleton component; it is passed first to each ViewModelComponentBuilder.
     */
    public final AppSingletonComponent owner;

    /**
     * Stores both references as given; neither is checked for null.
     */
    public ViewModelRegistry(AppSingletonComponent owner, AppComponent component) {
        this.owner = owner;
        this.component = component;
    }

    // Keys of the Hilt view models.
    public final Set getViewModelNames() {
        // A new builder is filled on every call, so each caller gets a set built just for that
        // call.
        ViewModelSetBuilder builder = new ViewModelSetBuilder(0);
        // Each entry must match a class's fully qualified name exactly, because getViewModelKeys
        // resolves it with Class.forName; an entry that resolves to no class is dropped without an
        // error.
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel");
        // provide() results go into the same builder, and getViewModelKeys casts every element to
        // String, so a value that is not a String would throw ClassCastException, which its catch
        // does not handle.
        builder.add(AirRouteLibViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add(AirRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add(AirspeedCalibrationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // Names come from several packages, such as app.viewmodels, business, upgrade, gnss and
        // bu; only the string decides which class is looked up.
        builder.add("biz.selrevio.pilot.app.viewmodels.AppSettingViewModel");
        builder.add("biz.selrevio.pilot.app.viewmodels.AppViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel");
        builder.add(BevelRouteViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel");
        builder.add("biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel");
        builder.add("biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlChannelViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectViewModel");
        builder.add(CorridorViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel");
        builder.add("biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel");
        builder.add(FenceLibViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add(FencePolygonViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel");
        builder.add("biz.selrevio.pilot.bu.flight.flightsetting.model.FlightCalibrationViewModel");
        builder.add(FlightCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightSummaryViewModel");
        builder.add("biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel");
        builder.add("biz.selrevio.pilot.app.viewmodels.FpvViewModel");
        builder.add("biz.selrevio.pilot.gnss.viewmodel.GNSSViewModel");
        builder.add("biz.selrevio.pilot.app.viewmodels.HomeViewModel");
        builder.add("biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel");
        // The debug and regular link-info view models are separate entries, each with its own key.
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModelDebug");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModel");
        builder.add("biz.selrevio.pilot.bu.link.viewmodel.LinkViewModel");
        builder.add("biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel");
        builder.add("biz.selrevio.pilot.app.viewmodels.MeteorologicalViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel");
        builder.add("biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel");
        builder.add("biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel");
        builder.add("biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel");
        builder.add("biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoOutputViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.StickModeViewModel");
        builder.add(SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel");
        builder.add("biz.selrevio.pilot.app.viewmodels.TelemetryLibViewModel");
        builder.add("biz.selrevio.pilot.app.viewmodels.TelemetryViewModel");
        builder.add(TerrainViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add(TiltViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        builder.add("biz.selrevio.pilot.app.viewmodels.TopBarViewModel");
        builder.add("biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel");
        builder.add("biz.selrevio.pilot.app.login.viewmodel.UserViewModel");
        // Last of the 61 add calls; after it builder.items holds every entry in call order, before
        // the set is made.
        builder.add(WayPointViewModel_HiltModules_KeyModule_ProvideFactory.provide());
        // The order of the adds does not matter to callers: with more than one entry the names go
        // into a HashSet, where a repeated name collapses into one.
        ArrayList names = builder.items;
        // All three branches give unmodifiable sets: the empty set, a singleton, or a read-only
        // wrapper around the new HashSet.
        return names.isEmpty() ? Collections.emptySet()
                : names.size() == 1 ? Collections.singleton(names.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(names));
    }

    // Written for the rebuild: what Hilt's DefaultViewModelFactories and HiltViewModelFactory ask of the activity
    // component. The keys are the classes that getViewModelNames() names.
    @Override
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // Maps each class that is found to TRUE; the key order follows the HashMap, not the add
        // order above.
        java.util.Map<Class<?>, Boolean> keys = new java.util.HashMap<>();
        // Calls getViewModelNames again, so all 61 adds are repeated for every key map.
        for (Object name : getViewModelNames()) {
            try {
                // The one-argument Class.forName loads and initializes the class with this class's
                // loader, so the static initializer of each listed view model can run here.
                keys.put(Class.forName((String) name), Boolean.TRUE);
            } catch (ClassNotFoundException e) {
                // A view model that stays in pending/ (README) has no class in the build, so no key.
            }
        }
        // A name whose class is missing simply gets no key, so the map can be smaller than the
        // name set.
        return keys;
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call makes a new builder that carries the same singleton component and
        // AppComponent.
        return new builders.ViewModelComponentBuilder(owner, component);
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call computes the key map again and pairs it with a new component builder.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }
}
