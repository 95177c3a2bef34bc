/*
 * Keeps the meteorology screen's state and folds the newest global position, VFR-HUD sample and
 * altitude sample into one AircraftTelemetry snapshot held in mutableMetData. Listener objects
 * fill the latest-sample fields and call updateMetData, which rebuilds the whole snapshot from
 * whatever is cached at that moment, so the order in which samples arrive does not change the
 * result. Each mutable holder is paired with an a2_2 built from it for readers. release detaches
 * the three lazily made listeners from whichever sources are set, forgets the cached samples and
 * publishes an empty AircraftTelemetry; onCleared calls it before the base cleanup.
 */
package biz.selrevio.pilot.app.viewmodels;

import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController;
import biz.selrevio.pilot.airspace.database.AircraftTelemetry;
import biz.selrevio.pilot.airspace.database.MeteoRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;
import app.telemetry.MavlinkListenerHub;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.i0_2;
import app.log.Log2;
import messages.AltitudeMessage;
import messages.VfrHudState;
import position.GlobalPositionMessage;
import app.ui.screens.SettingsComposablesKt;
import vehicle.VehicleState;

public final class MeteorologicalViewModel extends ViewModel {
   public final FlyControlRepository flyControlRepository;
   public final MeteoRepository meteorologicalRepository;
   public final AppPreferences userPreferencesRepository;
   public final u2_2 mutableLatestPosition;
   public final a2_2 latestPosition;
   public final u2_2 mutableMetData;
   public final a2_2 metData;
   public final u2_2 mutableUnitSystem;
   public final a2_2 unitSystem;
   public final u2_2 mutableSelectedStation;
   public final a2_2 selectedStation;
   public final u2_2 mutableError;
   public final a2_2 error;
   public final u2_2 mutableForecastList;
   public final a2_2 forecastList;
   public final a2_2 preferencesState;
   public VehicleState latestConnectedDevice;
   public MavlinkListenerHub mavlinkListenerHub;
   public GpsController gpsController;
   public GlobalPositionMessage latestGlobalPosition;
   public VfrHudState latestVfrHudSample;
   public AltitudeMessage latestAltitudeSample;
   /**
    * Chooses the altitude source in updateMetData: true uses latestAltitudeSample only, and false
    * uses the global position's altitude.
    */
   public boolean latestAltitudeEnabled;
   public final u8.r telemetryListener;
   public final u8.r positionListener;
   public final u8.r sensorListener;
   public int counter;

   @Override
   public final void onCleared() {
      this.release();
      super.onCleared();
   }

   public MeteorologicalViewModel(
      FlyControlRepository mavFlyControlRepository, MeteoRepository meteorologicalRepository, AppPreferences userPreferencesRepository
   ) {
      super();
      r7.b_2.i2(mavFlyControlRepository, "mavFlyControlRepository");
      r7.b_2.i2(meteorologicalRepository, "meteorologicalRepository");
      r7.b_2.i2(userPreferencesRepository, "userPreferencesRepository");
      this.flyControlRepository = mavFlyControlRepository;
      this.meteorologicalRepository = meteorologicalRepository;
      this.userPreferencesRepository = userPreferencesRepository;
      u2_2 mutableLatestPosition = p.c(null);
      this.mutableLatestPosition = mutableLatestPosition;
      this.latestPosition = new a2_2(mutableLatestPosition);
      u2_2 mutableMetData = p.c(new AircraftTelemetry());
      this.mutableMetData = mutableMetData;
      this.metData = new a2_2(mutableMetData);
      u2_2 mutableUnitSystem = p.c(SecondDefaultStateObject.INSTANCE);
      this.mutableUnitSystem = mutableUnitSystem;
      this.unitSystem = new a2_2(mutableUnitSystem);
      u2_2 mutableSelectedStation = p.c(null);
      this.mutableSelectedStation = mutableSelectedStation;
      this.selectedStation = new a2_2(mutableSelectedStation);
      u2_2 mutableError = p.c(null);
      this.mutableError = mutableError;
      this.error = new a2_2(mutableError);
      u2_2 mutableForecastList = p.c(kotlin.collections.c0_2.INSTANCE);
      this.mutableForecastList = mutableForecastList;
      this.forecastList = new a2_2(mutableForecastList);
      this.preferencesState = p.x(new androidx.datastore.core.d0_2(userPreferencesRepository.userPreferencesFlow, 2), SettingsComposablesKt.getViewModelScope(this), kotlinx.coroutines.flow.j2_2.a(5000L, 2), null);
      // release reads these three through getValue and casts them, in order, to
      // MeteorologicalAltitudeListener, MeteorologicalVfrHudListener and
      // MeteorologicalHeartbeatListener. Each factory must yield the matching type, or release
      // throws ClassCastException.
      this.telemetryListener = o7.p.l1(new MeteorologicalHolderFactory(this));
      this.positionListener = o7.p.l1(new MeteorologicalViewModelFactory(this));
      this.sensorListener = o7.p.l1(new MeteorologicalStateFactory(this));
      if (r7.b_2.b2("uav", "uav")) {
         Log2.log(Log2.INSTANCE, "ViewModel 初始化, isMockMode=false", "MetViewModel", 4);
         i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new CollectMeteorologicalLambda(this, null), 3);
         i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new MeteorologicalFlowCollect(this, null), 3);
      } else {
         Log2.log(Log2.INSTANCE, "Meteorological feature disabled on non-drone version", "MetViewModel", 4);
      }
   }

   /**
    * Each removeListener runs only for a source that is set. A second call finds all three sources
    * null, skips removal and only clears state again. Dropping the cached samples means a later
    * updateMetData builds from nothing until new samples arrive.
    */
   public final void release() {
      GpsController gpsController = this.gpsController;
      if (gpsController != null) {
         gpsController.removeListener((MeteorologicalAltitudeListener) this.telemetryListener.getValue());
      }
      MavlinkListenerHub hub = this.mavlinkListenerHub;
      if (hub != null) {
         hub.removeListener((MeteorologicalVfrHudListener) this.positionListener.getValue());
      }
      VehicleState device = this.latestConnectedDevice;
      if (device != null) {
         device.removeListener((MeteorologicalHeartbeatListener) this.sensorListener.getValue());
      }
      this.gpsController = null;
      this.mavlinkListenerHub = null;
      this.latestConnectedDevice = null;
      this.latestGlobalPosition = null;
      this.latestVfrHudSample = null;
      this.latestAltitudeSample = null;
      this.latestAltitudeEnabled = false;
      // A fresh object replaces the last snapshot so readers stop seeing old values.
      AircraftTelemetry emptyTelemetry = new AircraftTelemetry();
      this.mutableMetData.k(emptyTelemetry);
      this.counter = 0;
   }

   public final a2_2 getLatestPosition() {
      return this.latestPosition;
   }

   /**
    * Returns null only when speed, heading, longitude, latitude and altitude are all null. A
    * single non-null field is enough to return the snapshot itself.
    */
   public static final AircraftTelemetry latestMetDataOrNull(MeteorologicalViewModel viewModel) {
      AircraftTelemetry result = (AircraftTelemetry) viewModel.mutableMetData.getValue();
      if (result.speed == null
         && result.heading == null
         && result.longitude == null
         && result.latitude == null
         && result.altitude == null) {
         return null;
      }
      return result;
   }

   /**
    * Reads the four cached fields once into locals, then derives each value on its own. A missing
    * or non-finite part becomes null without blocking the others.
    */
   public final void updateMetData() {
      GlobalPositionMessage position = this.latestGlobalPosition;
      VfrHudState sample = this.latestVfrHudSample;
      AltitudeMessage altitudeSample = this.latestAltitudeSample;
      boolean enabled = this.latestAltitudeEnabled;
      Float speed = null;
      if (sample != null) {
         speed = sample.speed;
         // A NaN or infinite HUD speed is dropped rather than published.
         if (Float.isNaN(speed) || Float.isInfinite(speed)) {
            speed = null;
         }
      }

      Float heading = null;
      if (sample != null) {
         // The HUD heading is converted to float and checked the same way as speed.
         heading = (float) sample.heading;
         if (Float.isNaN(heading) || Float.isInfinite(heading)) {
            heading = null;
         }
      }
      // Without a usable HUD heading, fall back to the position heading in hundredths of a degree.
      if (heading == null && position != null && (0xffff & position.heading) != 0xffff) {
         // The mask keeps the low 16 bits, so a value whose low 16 bits are all set counts as no
         // heading and is skipped. Otherwise the converted value is divided by 100.
         heading = (float) r7.b_2.V3(0xffff & position.heading) / 100.0F;
         if (Float.isNaN(heading) || Float.isInfinite(heading)) {
            heading = null;
         }
      }

      // Coordinates are divided by 1E07, so 473977418 becomes 47.3977418. With no position, both
      // stay null.
      Double latitude = position != null ? Double.valueOf(position.latitude / 1E07) : null;
      Double longitude = position != null ? Double.valueOf(position.longitude / 1E07) : null;
      Float altitude = null;
      // With the flag set, only the altitude sample counts, even when it is absent and a position
      // exists. Otherwise the position altitude is divided by 1000, so 123456 becomes 123.456.
      if (enabled) {
         if (altitudeSample != null) {
            altitude = altitudeSample.altitude;
            if (Float.isNaN(altitude) || Float.isInfinite(altitude)) {
               altitude = null;
            }
         }
      } else if (position != null) {
         altitude = position.altitude / 1000.0F;
      }

      // A new AircraftTelemetry is published on every call, even when no input changed.
      AircraftTelemetry telemetry = new AircraftTelemetry(speed, heading, longitude, latitude, altitude);
      this.mutableMetData.k(telemetry);
   }
}
