/*
 * Maps a fixed integer index to a newly constructed view model, taking each constructor argument
 * from providers held by the singleton component. get() switches on the index stored at
 * construction, so one instance always builds the same view model type. Cases that need a Context
 * first read the application context from the component's context module and pass it to f_2.k,
 * then give that same reference to the constructor. Four view models also take a dependency from
 * the parent scope's app component: three get a udpServiceHelper assigned after construction, and
 * one gets a flight setting repository for its validation use case. The link view model instead
 * receives two state fields copied from the link connection.
 */
package biz.selrevio.pilot.app;

import android.content.Context;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FenceLibViewModel;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel;

import biz.selrevio.pilot.app.debug.viewmodel.RcuDebugViewModel;
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel;
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel;
import biz.selrevio.pilot.app.viewmodels.AppViewModel;
import biz.selrevio.pilot.app.viewmodels.DroneHomeViewModel;
import biz.selrevio.pilot.app.viewmodels.FpvViewModel;
import biz.selrevio.pilot.app.viewmodels.HomeViewModel;
import biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel;
import biz.selrevio.pilot.app.viewmodels.TelemetryLibViewModel;
import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel;
import biz.selrevio.pilot.app.viewmodels.TopBarViewModel;
import biz.selrevio.pilot.business.camera.viewmodels.CameraFileViewModel;
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel;
import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel;
import biz.selrevio.pilot.bu.flight.airroute.tts.AirRouteTtsController;
import biz.selrevio.pilot.bu.flight.airroute.usecase.ParameterValidationUseCase;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirspeedCalibrationViewModel;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FlightCheckViewModel;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TerrainViewModel;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel;
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.WayPointViewModel;
import biz.selrevio.pilot.bu.flight.di.FlightOrderIdHolder;
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightCalibrationViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightFrameTypeViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightLogViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightModeViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightSummaryViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.MotorCalibrationViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoOutputViewModel;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel;
import biz.selrevio.pilot.gnss.viewmodel.GNSSViewModel;
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel;
import biz.selrevio.pilot.business.link.model.DefaultLinkConnection;
import biz.selrevio.pilot.bu.link.viewmodel.LinkViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.CalibrationViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlChannelViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModelDebug;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.StickModeViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel;
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel;

// Builds the view model selected by index from the component's providers.
public final class ViewModelSwitchProvider implements javax.inject.Provider {
  /**
   * Source of nearly every dependency. Each case calls get() on one of its providers once per
   * constructor argument. A case that names the same provider twice therefore asks that provider
   * twice.
   */
  public final AppSingletonComponent component;

  /**
   * Read only in cases 23, 29, 52 and 58, and only through its appComponent. Cases 23, 52 and 58
   * take the udpServiceHelper from it, and case 29 takes the flight setting repository it hands to
   * ParameterValidationUseCase.
   */
  public final AppSubcomponent parentScope;

  /**
   * Final, so every get() on one instance takes the same branch. The values with a case run from 0
   * to 60 with 2, 14, 32 and 40 missing.
   */
  public final int index;

  /**
   * Stores the three arguments without checking them. A null component, a null parentScope or an
   * index with no case only shows up later, when get() dereferences it or reaches default.
   */
  public ViewModelSwitchProvider(AppSingletonComponent component, AppSubcomponent parentScope, int index) {
    this.component = component;
    this.parentScope = parentScope;
    this.index = index;
  }

  /**
   * Each call that returns builds a new view model, because every case ends in a new expression
   * and nothing is cached here. Callers that need one shared instance must keep the one they
   * receive. The return type is Object, so callers cast to the class their index stands for.
   */
  @Override
  public final Object get() {
    // Most cases pass arguments straight to a constructor. Cases 23, 38, 52 and 58 first build the
    // object, then set fields on it, and only then return it.
    switch (index) {
      case 0: {
        // Every block that needs a Context follows the same order: read the application context,
        // pass it to f_2.k, then construct. Whatever k does to the context has therefore happened
        // before the view model receives it.
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Parameter order differs between view models: here the context comes first, while case 3
        // puts it second and case 4 puts it last. Reusing a line for a new case needs the target
        // constructor's own order.
        return new AdvancedTuningViewModel(context, component.flyControlRepository.get());
      }

      // Needs no context. Its four dependencies come straight from the airRoute, HTTP notifier,
      // preferences and command sender providers, in that order.
      case 1:
      return new AirRouteLibViewModel(component.airRouteRepository.get(), component.httpNotifier.get(), component.preferencesStore.get(), component.rcuCommandSender.get());

      case 3: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new AirspeedCalibrationViewModel(component.flyControlRepository.get(), context, component.preferencesStore.get());
      }

      case 4: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Eight arguments, with the context last. Among them are the activation and
        // mainland-region use cases, which no other case reads.
        return new AppSettingViewModel(component.preferencesStore.get(), component.serialRcuConnRepository.get(), component.flyControlRepository.get(), component.httpSessionManager.get(), component.rcuCommandSender.get(), component.activationUseCase.get(), component.isInChinaMainlandUseCase.get(), context);
      }

      case 5: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Reads the HTTP session manager, command channel and request factory providers. The
        // command channel and request factory appear in no other case.
        return new AppViewModel(component.preferencesStore.get(), component.cameraRepository.get(), component.linkRepository.get(), component.httpSessionManager.get(), component.httpCommandChannel.get(), component.httpRequestFactory.get(), context);
      }

      case 6: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new BatterySettingViewModel(component.flyControlRepository.get(), context, component.rcuCommandSender.get());
      }

      case 7: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new BevelRouteViewModel(component.flyControlRepository.get(), component.cameraRepository.get(), component.airRouteRepository.get(), component.preferencesStore.get(), component.serialRcuConnRepository.get(), component.terrainHttpClient.get(), context);
      }

      case 8:
      // Built without a context. The remote-unit view models in cases 11 to 13, 37 and 47 likewise
      // take only the serial connection repository and the command sender.
      return new CalibrationViewModel(component.serialRcuConnRepository.get(), component.ttsSpeaker.get(), component.rcuCommandSender.get());

      case 9:
      return new CameraFileViewModel(component.cameraRepository.get());

      case 10: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new CameraSettingViewModel(component.cameraModel.get(), component.cameraRepository.get(), component.httpSessionManager.get(), context, component.rcuCommandSender.get());
      }

      case 11:
      return new ChannelViewModel(component.serialRcuConnRepository.get(), component.rcuCommandSender.get());

      case 12:
      return new ControlChannelViewModel(component.serialRcuConnRepository.get(), component.rcuCommandSender.get());

      case 13:
      return new ControlProtectViewModel(component.serialRcuConnRepository.get(), component.rcuCommandSender.get());

      case 15: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Takes three connection repositories (serial, ground UDP and sky UDP) plus the HTTP
        // session manager. Case 20 takes the same set plus preferences.
        return new DeviceInfoViewModel(component.serialRcuConnRepository.get(), component.groundUdpConnRepository.get(), component.skyUdpConnRepository.get(), context, component.httpSessionManager.get(), component.rcuCommandSender.get());
      }

      case 16: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new DroneHomeViewModel(component.cameraRepository.get(), component.userApiRepository.get(), component.flyControlRepository.get(), component.serialRcuConnRepository.get(), context);
      }

      case 17: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new EscCalibrationViewModel(context, component.flyControlRepository.get());
      }

      case 18:
      return new FenceLibViewModel(component.airRouteRepository.get());

      case 19:
      return new FencePolygonViewModel(component.flyControlRepository.get(), component.airRouteRepository.get(), component.rcuCommandSender.get(), component.preferencesStore.get());

      case 20: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Calls serialRcuConnRepository.get() twice, for the first and sixth parameters. Whether
        // both calls yield one object depends on how that provider is scoped.
        return new FirmwareMismatchViewModel(component.serialRcuConnRepository.get(), component.groundUdpConnRepository.get(), component.skyUdpConnRepository.get(), context, component.httpSessionManager.get(), component.serialRcuConnRepository.get(), component.preferencesStore.get());
      }

      case 21: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new FlightCalibrationViewModel(context, component.flyControlRepository.get());
      }

      case 22: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Only case that reads getAltitudeUseCase.
        return new FlightCheckViewModel(component.flyControlRepository.get(), component.serialRcuConnRepository.get(), component.getAltitudeUseCase.get(), component.preferencesStore.get(), context);
      }

      case 23: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        FlightControlSettingViewModel model = new FlightControlSettingViewModel(component.serialRcuConnRepository.get(), component.flyControlRepository.get(), component.preferencesStore.get(), component.flightSettingRepository.get(), context, component.httpSessionManager.get(), component.rcuCommandSender.get(), component.mavFtpManagerUseCase.get());
        // Runs after the constructor returns, so code inside the constructor still sees
        // udpServiceHelper unset; only the returned object carries it. The helper comes from
        // parentScope's app component, not from component.
        model.udpServiceHelper = parentScope.appComponent.udpServiceHelper.get();
        return model;
      }

      case 24: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new FlightFrameTypeViewModel(component.flyControlRepository.get(), context, component.rcuCommandSender.get());
      }

      case 25: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new FlightLogViewModel(component.flyControlRepository.get(), context, component.rcuCommandSender.get());
      }

      case 26: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new FlightModeViewModel(component.flyControlRepository.get(), context, component.rcuCommandSender.get());
      }

      case 27: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new FlightSummaryViewModel(context, component.flyControlRepository.get());
      }

      case 28: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new FlyControlViewModel(component.preferencesStore.get(), component.flyControlRepository.get(), component.flightSettingRepository.get(), component.ttsSpeaker.get(), component.rcuCommandSender.get(), context, component.serialRcuConnRepository.get());
      }

      case 29: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // FlightOrderIdHolder and ParameterValidationUseCase are created here with new rather than
        // taken from providers, so each FpvViewModel gets its own pair. preferencesStore.get() is
        // called twice, once inside the holder and once as a direct argument. The flight setting
        // repository is read twice as well: from component as an argument, and from parentScope's
        // app component for the use case.
        return new FpvViewModel(component.cameraRepository.get(), component.flyControlRepository.get(), component.airRouteRepository.get(), component.flyControlHttpSource.get(), new FlightOrderIdHolder(component.preferencesStore.get()), component.preferencesStore.get(), component.serialRcuConnRepository.get(), component.flightSettingRepository.get(), component.rcuCommandSender.get(), component.ttsSpeaker.get(), component.airRouteStateMachine.get(), context, component.flyControlDataSource.get(), new ParameterValidationUseCase(parentScope.appComponent.flightSettingRepository.get()));
      }

      case 30: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Same arguments as RTKControlViewModel in case 43, except the Bluetooth manager.
        return new GNSSViewModel(component.gnssRepository.get(), component.flyControlRepository.get(), context, component.preferencesStore.get(), component.gnssUtils.get(), component.rcuCommandSender.get());
      }

      case 31:
      // Only case that reads the app HTTP client provider, and it needs no context.
      return new HomeViewModel(component.preferencesStore.get(), component.appHttpClient.get());

      case 33: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new ImageTransmitViewModel(context, component.rcuCommandSender.get(), component.preferencesStore.get(), component.serialRcuConnRepository.get());
      }

      case 34: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new InterConnectionViewModel(component.serialRcuConnRepository.get(), context, component.rcuCommandSender.get());
      }

      case 35:
      return new KeySettingViewModel(component.serialRcuConnRepository.get(), component.ttsSpeaker.get(), component.rcuCommandSender.get());

      case 36:
      // Takes only the serial repository, while LinkInfoViewModel in case 37 also takes the
      // command sender.
      return new LinkInfoViewModelDebug(component.serialRcuConnRepository.get());

      case 37:
      return new LinkInfoViewModel(component.serialRcuConnRepository.get(), component.rcuCommandSender.get());

      case 38: {
        // The cast assumes linkRepository supplies a DefaultLinkConnection. Any other
        // implementation throws ClassCastException here, before a view model exists.
        DefaultLinkConnection linkConnection = (DefaultLinkConnection) component.linkRepository.get();
        LinkViewModel model = new LinkViewModel();
        // LinkViewModel is built with no arguments, then given the connection's isConnectedState
        // and linkErrorState references. It observes the very objects the connection holds, so
        // updates made through the connection are visible to it.
        model.connectionFlow = linkConnection.isConnectedState;
        model.messageFlow = linkConnection.linkErrorState;
        return model;
      }

      case 39: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new MavlinkCameraViewModel(context, component.flyControlRepository.get());
      }

      case 41: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new MotorCalibrationViewModel(component.flyControlRepository.get(), context, component.rcuCommandSender.get());
      }

      case 42: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new ObstacleAvoidanceViewModel(component.flyControlRepository.get(), component.preferencesStore.get(), component.serialRcuConnRepository.get(), context);
      }

      case 43: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Adds the Bluetooth manager, which only this case requests, to the argument list case 30
        // uses.
        return new RTKControlViewModel(component.gnssRepository.get(), component.flyControlRepository.get(), context, component.preferencesStore.get(), component.gnssUtils.get(), component.rcuCommandSender.get(), component.bluetoothManager.get());
      }

      case 44: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new RcInSettingViewModel(context, component.flyControlRepository.get());
      }

      case 45: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Debug view model built from the serial repository and context alone.
        return new RcuDebugViewModel(component.serialRcuConnRepository.get(), context);
      }

      case 46: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new RcuViewModel(component.serialRcuConnRepository.get(), context, component.rcuCommandSender.get());
      }

      case 47:
      // No context: the serial repository and command sender in the same order as cases 11 to 13.
      return new ReceiverSettingViewModel(component.serialRcuConnRepository.get(), component.rcuCommandSender.get());

      case 48: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new SerialProtocolViewModel(context, component.flyControlRepository.get());
      }

      case 49: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new ServoOutputViewModel(context, component.flyControlRepository.get());
      }

      case 50: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        return new StickModeViewModel(component.serialRcuConnRepository.get(), component.ttsSpeaker.get(), context, component.rcuCommandSender.get());
      }

      case 51:
      return new SurveyViewModel(component.preferencesStore.get(), component.airRouteRepository.get(), component.flyControlRepository.get(), component.rcuCommandSender.get());

      case 52: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        SystemSettingViewModel model = new SystemSettingViewModel(component.serialRcuConnRepository.get(), context, component.rcuCommandSender.get());
        // Same post-construction assignment as in case 23, with the same consequence: the
        // constructor runs before udpServiceHelper is set.
        model.udpServiceHelper = parentScope.appComponent.udpServiceHelper.get();
        return model;
      }

      case 53:
      // Takes only the fly control repository and no context.
      return new TelemetryLibViewModel(component.flyControlRepository.get());

      case 54:
      // Needs no context, only the preferences store and command sender.
      return new TelemetryViewModel(component.preferencesStore.get(), component.rcuCommandSender.get());

      case 55: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Reads terrainRepository, also used by TopBarViewModel in case 57, and
        // mavFtpManagerUseCase, also used in case 23.
        return new TerrainViewModel(component.flyControlRepository.get(), component.terrainRepository.get(), component.mavFtpManagerUseCase.get(), context);
      }

      case 56:
      return new TiltViewModel(component.preferencesStore.get(), component.airRouteRepository.get(), component.flyControlRepository.get(), component.rcuCommandSender.get());

      case 57: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // Eleven arguments, with the context last. It shares airRouteStateMachine only with
        // FpvViewModel in case 29, so both read state from that provider.
        return new TopBarViewModel(component.linkRepository.get(), component.flyControlRepository.get(), component.serialRcuConnRepository.get(), component.cameraRepository.get(), component.preferencesStore.get(), component.terrainRepository.get(), component.airRouteRepository.get(), component.airRouteStateMachine.get(), component.ttsSpeaker.get(), component.rcuCommandSender.get(), context);
      }

      case 58: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        TransmitViewModel model = new TransmitViewModel(component.serialRcuConnRepository.get(), context, component.rcuCommandSender.get());
        // Third view model whose udpServiceHelper is set after construction from parentScope's app
        // component.
        model.udpServiceHelper = parentScope.appComponent.udpServiceHelper.get();
        return model;
      }

      case 59: {
        Context context = component.applicationContextModule.applicationContext;
        androidx.work.impl.model.f_2.k(context);
        // UserViewModel and DroneHomeViewModel in case 16 are the only two that read
        // userApiRepository.
        return new UserViewModel(component.userApiRepository.get(), component.preferencesStore.get(), component.rcuCommandSender.get(), context);
      }

      case 60:
      // Last numbered case: preferences, air route repository and command sender, with no context.
      return new WayPointViewModel(component.preferencesStore.get(), component.airRouteRepository.get(), component.rcuCommandSender.get());

      // The view models that stay in pending/ (README) have no case here yet and fall to default too.
      // Reached only for an index outside 0 to 60. The AssertionError carries the bad index as its
      // message, and no view model is returned.
      default:
      // Reached for any index with no case, including 2, 14, 32 and 40 inside the range.
      // AssertionError is an Error, not an Exception, so a catch block for Exception does not stop
      // it.
      throw new AssertionError(index);
    }
  }
}
