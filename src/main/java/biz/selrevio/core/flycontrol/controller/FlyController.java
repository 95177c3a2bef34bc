/*
 * Receives each decoded MAVLink frame through handleFrame, appends it to the telemetry log when a
 * saver exists, and routes it by message class to lazily created controllers and listener hubs.
 * Services are built on their first getValue, and many take the command, heartbeat or parameter
 * service as arguments, so creating one can create others. setLink moves the command, mission and
 * parameter services onto a new link. setConnected starts or stops per-connection work such as
 * camera polling, version requests and logging. release empties listener lists, cancels jobs, and
 * cancels the shared IO scope. Vehicle identity and mode live in the shared VehicleState.
 */
package biz.selrevio.core.flycontrol.controller;

import auxiliary.AuxiliaryMessageHub;
import batterystatus.BatteryStatusHub;
import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink;
import biz.selrevio.client.flycontrol.mavlink.FileReaderWriterHolder;
import biz.selrevio.core.flycontrol.controller.microservices.activation.ActivationController;
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.AirspeedMicroservice;
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.CompleteCalibrationJob;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController;
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController;
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraInfoPoller;
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode;
import biz.selrevio.core.flycontrol.controller.microservices.esc.EscController;
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController;
import biz.selrevio.core.flycontrol.controller.microservices.ftp.FtpUploadSession;
import biz.selrevio.core.flycontrol.controller.microservices.ftp.MavFtpController;
import biz.selrevio.core.flycontrol.controller.microservices.gimbal.GimbalController;
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController;
import biz.selrevio.core.flycontrol.controller.microservices.gripper.GripperController;
import biz.selrevio.core.flycontrol.controller.microservices.illuminator.IlluminatorController;
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadController;
import biz.selrevio.core.flycontrol.controller.microservices.meteorological.MeteorologicalController;
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController;
import biz.selrevio.core.flycontrol.controller.microservices.motor.MotorController;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamMessageHandler;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController;
import biz.selrevio.core.flycontrol.controller.microservices.storage.StorageController;
import biz.selrevio.core.flycontrol.controller.telemetry.TLogSaver;
import biz.selrevio.pilot.app.viewmodels.FpvViewModel;
import biz.selrevio.pilot.app.viewmodels.FpvViewModelHolder;
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.ViewModelRef;

import bus.CommandBus;
import flyclient.FlyControlClientBase;

import com.divpundir.mavlink.api.MavBitmaskValue;
import com.divpundir.mavlink.api.MavEnumValue;
import com.divpundir.mavlink.api.MavFrame;
import com.divpundir.mavlink.api.MavFrameV1;
import com.divpundir.mavlink.api.MavFrameV2;
import com.divpundir.mavlink.api.MavMessage;

import vehicle.VehicleInfo;
import vehicle.VehicleState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import mavlink.listeners.FloatListener;
import mavlink.listeners.HeartbeatListener;
import mavlink.listeners.SystemEventListener;

import app.log.Log2;

import mavlink.MavFrameListener;

import messages.GripperDevice;
import px4.Px4FlightMode;

import app.telemetry.MavlinkListenerHub;

import app.holder2.ConcurrentListHolder;

import script.ScriptController;

import sensors.SensorMessageHub;

import status.StatusMessageHub;

import vehicle.VehicleTarget;

import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode;
import com.divpundir.mavlink.definitions.ardupilotmega.SubMode;
import com.divpundir.mavlink.definitions.ardupilotmega.TrackerMode;
import com.divpundir.mavlink.definitions.ardupilotmega.MagCalProgress;
import com.divpundir.mavlink.definitions.ardupilotmega.Wind;
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode;
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry5To8;
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry9To12;

import com.divpundir.mavlink.definitions.common.MissionCount;
import com.divpundir.mavlink.definitions.common.GimbalDeviceAttitudeStatus;
import com.divpundir.mavlink.definitions.common.UavcanNodeStatus;
import com.divpundir.mavlink.definitions.common.MissionCurrent;
import com.divpundir.mavlink.definitions.common.ScaledPressure;
import com.divpundir.mavlink.definitions.common.CameraFovStatus;
import com.divpundir.mavlink.definitions.common.CameraCaptureStatus;
import com.divpundir.mavlink.definitions.common.Gps2Raw;
import com.divpundir.mavlink.definitions.common.TerrainReport;
import com.divpundir.mavlink.definitions.common.CommandAck;
import com.divpundir.mavlink.definitions.common.ExtendedSysState;
import com.divpundir.mavlink.definitions.common.SmartBatteryInfo;
import com.divpundir.mavlink.definitions.common.CameraImageCaptured;
import com.divpundir.mavlink.definitions.common.Gps2Rtk;
import com.divpundir.mavlink.definitions.common.LogData;
import com.divpundir.mavlink.definitions.common.TerrainRequest;
import com.divpundir.mavlink.definitions.common.MissionItemInt;
import com.divpundir.mavlink.definitions.common.CameraInformation;
import com.divpundir.mavlink.definitions.common.GimbalDeviceInformation;
import com.divpundir.mavlink.definitions.common.HomePosition;
import com.divpundir.mavlink.definitions.common.LogEntry;
import com.divpundir.mavlink.definitions.common.CanFrame;
import com.divpundir.mavlink.definitions.common.MissionItemReached;
import com.divpundir.mavlink.definitions.common.Statustext;
import com.divpundir.mavlink.definitions.common.CommandLong;
import com.divpundir.mavlink.definitions.common.VfrHud;
import com.divpundir.mavlink.definitions.common.MissionRequest;
import com.divpundir.mavlink.definitions.common.StorageInformation;
import com.divpundir.mavlink.definitions.common.CameraSettings;
import com.divpundir.mavlink.definitions.common.Vibration;
import com.divpundir.mavlink.definitions.common.DistanceSensor;
import com.divpundir.mavlink.definitions.common.ObstacleDistance;
import com.divpundir.mavlink.definitions.common.RawImu;
import com.divpundir.mavlink.definitions.common.MissionRequestInt;
import com.divpundir.mavlink.definitions.common.FileTransferProtocol;
import com.divpundir.mavlink.definitions.common.GimbalManagerInformation;
import com.divpundir.mavlink.definitions.common.ParamValue;
import com.divpundir.mavlink.definitions.common.GpsRawInt;
import com.divpundir.mavlink.definitions.common.MavCmd;
import com.divpundir.mavlink.definitions.common.MissionAck;
import com.divpundir.mavlink.definitions.common.RcChannels;
import com.divpundir.mavlink.definitions.common.ScaledImu2;
import com.divpundir.mavlink.definitions.common.ScaledImu3;
import com.divpundir.mavlink.definitions.common.SysStatus;
import com.divpundir.mavlink.definitions.common.BatteryStatus;
import com.divpundir.mavlink.definitions.common.UavcanNodeInfo;
import com.divpundir.mavlink.definitions.common.Altitude;
import com.divpundir.mavlink.definitions.common.Attitude;
import com.divpundir.mavlink.definitions.common.AutopilotVersion;
import com.divpundir.mavlink.definitions.common.GlobalPositionInt;
import com.divpundir.mavlink.definitions.minimal.Heartbeat;
import com.divpundir.mavlink.definitions.minimal.MavType;
import com.divpundir.mavlink.definitions.minimal.MavAutopilot;
import com.divpundir.mavlink.definitions.minimal.MavModeFlag;
import com.divpundir.mavlink.definitions.minimal.MavComponent;
import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode;
import com.divpundir.mavlink.definitions.ardupilotmega.EscTelemetry1To4;
import mavlink.siyi.SiyiSmartBatteryUseInfo;
import mavlink.siyi.SiyiEscFaultStatus;

/**
 * <p>
 * 飞控客户端基类<br/>
 */
public abstract class FlyController implements Releasable, MavFrameListener {

    /**
     * Telemetry log writer. It stays null until the first connect in setConnected creates it.
     * handleFrame builds a log record only while it is non-null, so frames that arrive before the
     * first connect are not recorded at all.
     */
    public TLogSaver telemetryLink;
    /**
     * Outgoing link. The lazy initializers of the command, mission, parameter, ESC, illuminator,
     * log, motor, FTP and airspeed services read it at the moment each one is first created. A
     * service built while this is still unset keeps the value it saw then. setLink re-points only
     * the command, mission and parameter services.
     */
    public FlyControlClientBase clientBase;
    /**
     * Name handed to each new TLogSaver. It is used both when the first connect creates the saver
     * and when an existing saver is restarted through TelemetryInitializer.
     */
    public final String systemName;
    /**
     * Shared coroutine scope on Dispatchers.IO. It is passed to many services at creation and
     * carries the connect-time command requests. release cancels it near the end, which also ends
     * every coroutine still running in it.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Each service below is a kotlin Lazy. getValue builds it on the first call and returns the
     * same instance afterwards; LazyKt.lazy defaults to synchronized initialization. As a result,
     * handleFrame, the getters and release all work on one object per service.
     */
    public final kotlin.Lazy gpsService;
    public final kotlin.Lazy batteryService;
    public final kotlin.Lazy commandBus;
    public final kotlin.Lazy batteryStatusService;
    /**
     * Holds the VehicleState that the heartbeat branch fills in place. It is passed to GPS,
     * command, mission, parameter, ESC, motor, frame and airspeed services at their creation.
     */
    public final kotlin.Lazy heartbeatService;
    /**
     * Holder whose listeners are view-model references. Only ScaledPressure messages are delivered
     * to them, by handleFrame.
     */
    public final kotlin.Lazy pressureService;
    public final kotlin.Lazy navigationService;
    public final kotlin.Lazy commandService;
    public final kotlin.Lazy missionService;
    public final kotlin.Lazy parameterService;
    public final kotlin.Lazy cameraService;
    /**
     * Last AUTOPILOT_VERSION accepted from the autopilot component. It starts as an empty builder
     * result, is replaced in handleFrame, and goes back to an empty one on disconnect.
     */
    public AutopilotVersion autopilotVersion;
    public final kotlin.Lazy auxiliaryHubService;
    public final kotlin.Lazy statusService;
    public final kotlin.Lazy escService;
    public final kotlin.Lazy sensorService;
    public final kotlin.Lazy gripperService;
    public final kotlin.Lazy illuminatorService;
    public final kotlin.Lazy activationService;
    public final kotlin.Lazy gimbalService;
    public final kotlin.Lazy logService;
    public final kotlin.Lazy storageService;
    public final kotlin.Lazy servoService;
    public final kotlin.Lazy motorService;
    public final kotlin.Lazy ftpService;
    public final kotlin.Lazy frameService;
    public final kotlin.Lazy airspeedService;
    public final kotlin.Lazy scriptService;
    public final kotlin.Lazy extensionService;
    // The alert service (AlertServiceProvider's alert.AlertListener): FlyControlFlowCollector reads it by this
    // name; the same object as extensionService, set in the constructor.
    public final kotlin.Lazy alertService;
    public final kotlin.Lazy meteorologicalService;
    /**
     * State flow shared with every TLogSaver that setConnected creates.
     */
    public final MutableStateFlow telemetryStatus;

    /**
     * Only assigns fields. No service is created here, because each one is wrapped in lazy. The
     * lambdas read this.clientBase and call the other getters only when they are first forced. A
     * service that depends on getCommand, getHeartbeat or getParameter therefore creates those
     * services during its own first use.
     */
    public FlyController(String systemName) {
        this.systemName = systemName;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope is built from Dispatchers.IO alone. The CoroutineScope factory adds a Job when
        // the context has none, and that Job is what lets release cancel the scope.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // The first getGps also builds VehicleState and CommandController, because GPS takes both.
        // CommandController then captures clientBase as it is at that moment.
        this.gpsService = kotlin.LazyKt.lazy(() -> new GpsController(getHeartbeat(), getCommand(), this.scope));
        this.batteryService = kotlin.LazyKt.lazy(() -> new BatteryController(getParameter(), getCommand(), this.scope));
        this.commandBus = kotlin.LazyKt.lazy(() -> new CommandBus());
        this.batteryStatusService = kotlin.LazyKt.lazy(() -> new BatteryStatusHub());
        this.heartbeatService = kotlin.LazyKt.lazy(() -> new VehicleState());
        this.pressureService = kotlin.LazyKt.lazy(() -> new ConcurrentListHolder());
        this.navigationService = kotlin.LazyKt.lazy(() -> new MavlinkListenerHub());
        // Captures this.clientBase when first built. setLink later replaces it through setSender.
        this.commandService = kotlin.LazyKt.lazy(() -> new CommandController(this.clientBase, getHeartbeat()));
        this.missionService = kotlin.LazyKt.lazy(() -> new MissionController(this.clientBase, getHeartbeat(), getCommand(), this.scope));
        this.parameterService = kotlin.LazyKt.lazy(() -> new ParameterController(this.clientBase, getHeartbeat()));
        this.cameraService = kotlin.LazyKt.lazy(() -> new CameraController(getCommand()));
        // Not lazy. An empty AutopilotVersion is in place from construction until the autopilot's
        // version message arrives.
        this.autopilotVersion = new AutopilotVersion.Builder().build();
        this.auxiliaryHubService = kotlin.LazyKt.lazy(() -> new AuxiliaryMessageHub());
        this.statusService = kotlin.LazyKt.lazy(() -> new StatusMessageHub());
        this.escService = kotlin.LazyKt.lazy(() -> new EscController(this.clientBase, getHeartbeat(), getCommand(), this.scope));
        this.sensorService = kotlin.LazyKt.lazy(() -> new SensorMessageHub());
        this.gripperService = kotlin.LazyKt.lazy(() -> new GripperController(getCommand()));
        this.illuminatorService = kotlin.LazyKt.lazy(() -> new IlluminatorController(this.clientBase, getCommand(), getParameter(), this.scope));
        this.activationService = kotlin.LazyKt.lazy(() -> new ActivationController(getCommand(), getParameter()));
        this.gimbalService = kotlin.LazyKt.lazy(() -> new GimbalController(getCommand(), this.scope));
        this.logService = kotlin.LazyKt.lazy(() -> new LogDownloadController(this.clientBase, this.scope));
        this.storageService = kotlin.LazyKt.lazy(() -> new StorageController(getCommand()));
        this.servoService = kotlin.LazyKt.lazy(() -> new ServoController(getParameter(), getCommand(), this.scope));
        this.motorService = kotlin.LazyKt.lazy(() -> new MotorController(this.clientBase, getHeartbeat(), getCommand(), this.scope));
        this.ftpService = kotlin.LazyKt.lazy(() -> new MavFtpController(this.clientBase, this.scope));
        this.frameService = kotlin.LazyKt.lazy(() -> new FrameConfigController(this.scope, getHeartbeat(), getParameter()));
        this.airspeedService = kotlin.LazyKt.lazy(() -> new AirspeedMicroservice(this.clientBase, getHeartbeat(), getCommand(), this.scope));
        this.scriptService = kotlin.LazyKt.lazy(() -> new ScriptController(this));
        this.extensionService = kotlin.LazyKt.lazy(new AlertServiceProvider(this));
        this.alertService = this.extensionService;
        kotlin.LazyKt.lazy(new PreloadServiceFactory(this));
        this.meteorologicalService = kotlin.LazyKt.lazy(() -> new MeteorologicalController(this.scope));
        this.telemetryStatus = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("");
    }

    /**
     * Entry point for each incoming frame. It logs the message at debug level, writes a tlog
     * record when a saver exists, then dispatches on the message's runtime class through one
     * if/else chain. Only the first matching branch runs, so a class listed in two branches is
     * handled by the earlier one. A class that matches no branch is logged and recorded, but no
     * handler sees it.
     */
    @Override
    public final void handleFrame(MavFrame mavFrame) {
        // System and component ids come from the frame header, not from the message. They are
        // passed to every handler so each handler can tell senders apart.
        byte systemId = mavFrame.getSystemId_w2LRezQ();
        byte componentId = mavFrame.getComponentId_w2LRezQ();
        MavMessage message = (MavMessage) mavFrame.getMessage();
        Log2 logger = Log2.INSTANCE;
        Log2.debugDefault(logger, "onMessageReceived: " + message, "FlyController", 4);
        // Read once into a local, so a concurrent setConnected or release that replaces the field
        // cannot change which saver this frame is sent to.
        TLogSaver tLogSaver = this.telemetryLink;
        if (tLogSaver != null) {
            // tlog record: big-endian microsecond timestamp followed by the raw frame
            long l1 = System.currentTimeMillis() * 1000L;
            // Only this 8-byte timestamp prefix is big-endian. The rebuilt frame after it uses
            // little-endian multi-byte fields.
            ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
            buffer.putLong(l1);
            byte[] array = buffer.array();
            byte[] array2;
            // The v1 frame is rebuilt from the decoded message: a 6-byte header, the payload, then
            // the received checksum, length + 8 bytes in all. A 9-byte payload gives 17 bytes, or
            // 25 bytes with the timestamp.
            if (mavFrame instanceof MavFrameV1) {
                byte[] payload = ((MavMessage) mavFrame.getMessage()).serializeV1();
                int length = payload.length;
                // The payload length field is a single byte, so the value written there is capped
                // at 255.
                if (length > 255) {
                    length = 255;
                }
                int i = length + 8;
                ByteBuffer buffer2 = ByteBuffer.allocate(i).order(ByteOrder.LITTLE_ENDIAN);
                // (byte) -2 is 0xFE, the MAVLink v1 start marker.
                buffer2.put((byte) -2);
                buffer2.put((byte) length);
                buffer2.put(mavFrame.getSequence_w2LRezQ());
                buffer2.put(mavFrame.getSystemId_w2LRezQ());
                buffer2.put(mavFrame.getComponentId_w2LRezQ());
                // A v1 header carries only the low 8 bits of the message id, hence the mask with
                // 255.
                buffer2.put((byte) (((MavMessage) mavFrame.getMessage()).getInstanceCompanion().getId_pVg5ArA() & 255));
                buffer2.put(payload);
                // The checksum is the one received with the frame, not one recomputed from the
                // rebuilt bytes. It is written little-endian to match the buffer order.
                buffer2.putShort(mavFrame.getChecksum_Mh2AYeg());
                array2 = buffer2.array();
            } else {
                // Any other frame class aborts handleFrame with IllegalArgumentException before
                // dispatch. This happens only while a saver exists; with telemetryLink null the
                // frame class is never checked here.
                if (!(mavFrame instanceof MavFrameV2)) {
                    throw new IllegalArgumentException("Unsupported MAVLink frame type");
                }
                // The v2 layout is a 10-byte header, the payload, a 2-byte checksum, and a 13-byte
                // signature when signed. A 20-byte payload gives 32 bytes, or 45 when signed.
                byte[] payload2 = ((MavMessage) mavFrame.getMessage()).serializeV2();
                int length2 = payload2.length;
                if (length2 > 255) {
                    length2 = 255;
                }
                int length3 = ((MavMessage) mavFrame.getMessage()).serializeV1().length;
                MavFrameV2 mavFrameV2 = (MavFrameV2) mavFrame;
                ByteBuffer buffer3 = ByteBuffer.allocate(length2 + 12 + (mavFrameV2.isSigned() ? 13 : 0))
                        .order(ByteOrder.LITTLE_ENDIAN);
                // (byte) -3 is 0xFD, the MAVLink v2 start marker.
                buffer3.put((byte) -3);
                buffer3.put((byte) length2);
                // The incompatibility flag byte marks a signed frame, and the compatibility flag
                // byte is written as zero.
                buffer3.put((byte) (mavFrameV2.isSigned() ? 1 : 0));
                buffer3.put((byte) 0);
                buffer3.put(mavFrame.getSequence_w2LRezQ());
                buffer3.put(mavFrame.getSystemId_w2LRezQ());
                buffer3.put(mavFrame.getComponentId_w2LRezQ());
                // The 24-bit message id is written low byte first. For example, id 300 (0x12C)
                // becomes the bytes 44, 1, 0.
                int id_pVg5ArA = ((MavMessage) mavFrame.getMessage()).getInstanceCompanion().getId_pVg5ArA();
                buffer3.put((byte) (id_pVg5ArA & 255));
                buffer3.put((byte) ((id_pVg5ArA >>> 8) & 255));
                buffer3.put((byte) ((id_pVg5ArA >>> 16) & 255));
                // Writes at most length2 payload bytes, so the payload matches the capped length
                // byte in the header.
                buffer3.put(payload2, 0, length2);
                buffer3.putShort(mavFrame.getChecksum_Mh2AYeg());
                // The signature follows the checksum. The allocation above already reserved 13
                // bytes for it whenever isSigned is true.
                if (mavFrameV2.isSigned()) {
                    buffer3.put(mavFrameV2.getSignature());
                }
                array2 = buffer3.array();
            }
            // Joins the timestamp and the frame into one record. This buffer's byte order does not
            // matter, because only byte arrays are put into it.
            byte[] array3 = ByteBuffer.allocate(array.length + array2.length).put(array).put(array2).array();
            // trySendBlocking blocks this receiving thread until the channel accepts the record. A
            // full channel therefore delays dispatch of this frame and of every frame after it.
            kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(tLogSaver.eventChannel, array3);
        }
        // SysStatus is the one class handled ahead of the rest of the chain. It goes to the
        // navigation listeners first and then to the battery controller.
        if (message instanceof SysStatus) {
            getNavigation().dispatch(systemId, componentId, message);
            getBattery().onMessage(systemId, componentId, message);
        } else {
            boolean isGpsMessage = message instanceof Altitude;
            kotlin.Lazy meteorological = meteorologicalService;
            // Position, home and altitude messages go to GPS. GpsRawInt is additionally given to
            // the meteorological controller, after GPS has handled it.
            if (isGpsMessage || message instanceof HomePosition || message instanceof Gps2Raw || message instanceof GpsRawInt
                    || message instanceof Gps2Rtk || message instanceof GlobalPositionInt) {
                getGps().handleMessage(systemId, componentId, message);
                if (message instanceof GpsRawInt) {
                    ((MeteorologicalController) meteorological.getValue()).onMessage(systemId, componentId, message);
                }
            } else if (message instanceof SiyiSmartBatteryUseInfo || message instanceof SmartBatteryInfo
                    || message instanceof BatteryStatus) {
                // All three battery message classes go only to the battery controller.
                getBattery().onMessage(systemId, componentId, message);
            } else if (message instanceof Attitude || message instanceof Vibration || message instanceof ScaledImu2
                    || message instanceof ScaledImu3 || message instanceof RawImu) {
                // IMU, vibration and attitude messages are fanned out to the CommandBus listeners.
                // Each listener receives its own rebuilt copy instead of the shared decoded
                // instance.
                CommandBus commandBus = getCommandBus();
                if (message instanceof ScaledImu2) {
                    // The listener list is cast to CopyOnWriteArrayList, whose iterator works on a
                    // snapshot. Listeners added or removed during dispatch therefore do not affect
                    // this pass.
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        ScaledImu2 imu = (ScaledImu2) message;
                        // A fresh builder per listener copies the eleven ScaledImu2 fields read
                        // below, each one with its value unchanged.
                        ScaledImu2.Builder builder = new ScaledImu2.Builder();
                        int time = imu.getTimeBootMs();
                        switch (0) {
                            case 0:
                                builder.setTimeBootMs(time);
                                break;
                            default:
                                builder.setTimeBootMs(time);
                                break;
                        }
                        short xacc = imu.getXacc();
                        switch (0) {
                            case 0:
                                builder.setXacc(xacc);
                                break;
                            default:
                                builder.setXacc(xacc);
                                break;
                        }
                        short yacc = imu.getYacc();
                        switch (0) {
                            case 0:
                                builder.setYacc(yacc);
                                break;
                            default:
                                builder.setYacc(yacc);
                                break;
                        }
                        short zacc = imu.getZacc();
                        switch (0) {
                            case 0:
                                builder.setZacc(zacc);
                                break;
                            default:
                                builder.setZacc(zacc);
                                break;
                        }
                        short xgyro = imu.getXgyro();
                        switch (0) {
                            case 0:
                                builder.setXgyro(xgyro);
                                break;
                            default:
                                builder.setXgyro(xgyro);
                                break;
                        }
                        short ygyro = imu.getYgyro();
                        switch (0) {
                            case 0:
                                builder.setYgyro(ygyro);
                                break;
                            default:
                                builder.setYgyro(ygyro);
                                break;
                        }
                        short zgyro = imu.getZgyro();
                        switch (0) {
                            case 0:
                                builder.setZgyro(zgyro);
                                break;
                            default:
                                builder.setZgyro(zgyro);
                                break;
                        }
                        short xmag = imu.getXmag();
                        switch (0) {
                            case 0:
                                builder.setXmag(xmag);
                                break;
                            default:
                                builder.setXmag(xmag);
                                break;
                        }
                        short ymag = imu.getYmag();
                        switch (0) {
                            case 0:
                                builder.setYmag(ymag);
                                break;
                            default:
                                builder.setYmag(ymag);
                                break;
                        }
                        short zmag = imu.getZmag();
                        switch (0) {
                            case 0:
                                builder.setZmag(zmag);
                                break;
                            default:
                                builder.setZmag(zmag);
                                break;
                        }
                        short temperature = imu.getTemperature();
                        switch (0) {
                            case 0:
                                builder.setTemperature(temperature);
                                break;
                            default:
                                builder.setTemperature(temperature);
                                break;
                        }
                        // ScaledImu2 copies are delivered through onStatusMessage.
                        listener.onStatusMessage(builder.build());
                    }
                } else if (message instanceof ScaledImu3) {
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        ScaledImu3 imu = (ScaledImu3) message;
                        // The same field-by-field copy as above, this time for ScaledImu3.
                        ScaledImu3.Builder builder = new ScaledImu3.Builder();
                        int time = imu.getTimeBootMs();
                        switch (1) {
                            case 0:
                                builder.setTimeBootMs(time);
                                break;
                            default:
                                builder.setTimeBootMs(time);
                                break;
                        }
                        short xacc = imu.getXacc();
                        switch (1) {
                            case 0:
                                builder.setXacc(xacc);
                                break;
                            default:
                                builder.setXacc(xacc);
                                break;
                        }
                        short yacc = imu.getYacc();
                        switch (1) {
                            case 0:
                                builder.setYacc(yacc);
                                break;
                            default:
                                builder.setYacc(yacc);
                                break;
                        }
                        short zacc = imu.getZacc();
                        switch (1) {
                            case 0:
                                builder.setZacc(zacc);
                                break;
                            default:
                                builder.setZacc(zacc);
                                break;
                        }
                        short xgyro = imu.getXgyro();
                        switch (1) {
                            case 0:
                                builder.setXgyro(xgyro);
                                break;
                            default:
                                builder.setXgyro(xgyro);
                                break;
                        }
                        short ygyro = imu.getYgyro();
                        switch (1) {
                            case 0:
                                builder.setYgyro(ygyro);
                                break;
                            default:
                                builder.setYgyro(ygyro);
                                break;
                        }
                        short zgyro = imu.getZgyro();
                        switch (1) {
                            case 0:
                                builder.setZgyro(zgyro);
                                break;
                            default:
                                builder.setZgyro(zgyro);
                                break;
                        }
                        short xmag = imu.getXmag();
                        switch (1) {
                            case 0:
                                builder.setXmag(xmag);
                                break;
                            default:
                                builder.setXmag(xmag);
                                break;
                        }
                        short ymag = imu.getYmag();
                        switch (1) {
                            case 0:
                                builder.setYmag(ymag);
                                break;
                            default:
                                builder.setYmag(ymag);
                                break;
                        }
                        short zmag = imu.getZmag();
                        switch (1) {
                            case 0:
                                builder.setZmag(zmag);
                                break;
                            default:
                                builder.setZmag(zmag);
                                break;
                        }
                        short temperature = imu.getTemperature();
                        switch (1) {
                            case 0:
                                builder.setTemperature(temperature);
                                break;
                            default:
                                builder.setTemperature(temperature);
                                break;
                        }
                        // ScaledImu3 copies go to onCommandLong, a different callback from the one
                        // ScaledImu2 uses.
                        listener.onCommandLong(builder.build());
                    }
                } else if (message instanceof RawImu) {
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        // Unlike the scaled messages, the RawImu copy keeps a microsecond
                        // timestamp and the sensor id.
                        RawImu rawImu = (RawImu) message;
                        long time = rawImu.getTimeUsec();
                        short xacc = rawImu.getXacc();
                        short yacc = rawImu.getYacc();
                        short zacc = rawImu.getZacc();
                        short xgyro = rawImu.getXgyro();
                        short ygyro = rawImu.getYgyro();
                        short zgyro = rawImu.getZgyro();
                        short xmag = rawImu.getXmag();
                        short ymag = rawImu.getYmag();
                        short zmag = rawImu.getZmag();
                        byte id = rawImu.getId();
                        short temperature = rawImu.getTemperature();
                        RawImu.Builder copy = new RawImu.Builder();
                        copy.setTimeUsec(time); copy.setXacc(xacc); copy.setYacc(yacc); copy.setZacc(zacc);
                        copy.setXgyro(xgyro); copy.setYgyro(ygyro); copy.setZgyro(zgyro);
                        copy.setXmag(xmag); copy.setYmag(ymag); copy.setZmag(zmag); copy.setId(id); copy.setTemperature(temperature);
                        // RawImu copies are delivered through onParamValue.
                        listener.onParamValue(copy.build());
                    }
                } else if (message instanceof Attitude) {
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        // Attitude copies go to onHeartbeatExtra. The heading derived below is
                        // then sent in a second pass over the same listeners.
                        Attitude attitude = (Attitude) message;
                        int time = attitude.getTimeBootMs();
                        float roll = attitude.getRoll();
                        float pitch = attitude.getPitch();
                        float yaw = attitude.getYaw();
                        float rollSpeed = attitude.getRollspeed();
                        float pitchSpeed = attitude.getPitchspeed();
                        float yawSpeed = attitude.getYawspeed();
                        Attitude.Builder copy = new Attitude.Builder();
                        copy.setTimeBootMs(time); copy.setRoll(roll); copy.setPitch(pitch); copy.setYaw(yaw);
                        copy.setRollspeed(rollSpeed); copy.setPitchspeed(pitchSpeed); copy.setYawspeed(yawSpeed);
                        listener.onHeartbeatExtra(copy.build());
                    }
                    // wrap yaw into (-π, π] and convert it to a 0..360 degree heading
                    float yaw = ((Attitude) message).getYaw();
                    // The loops run only inside ±20π, which keeps them to about ten steps each.
                    // Outside that range a single remainder by 2π is taken, and a negative result
                    // is shifted up by 2π, so it lands in [0, 2π).
                    if (yaw > (-20) * 3.1415927f && yaw < 20 * 3.1415927f) {
                        // Example: yaw 4.0 rad is above π, and one subtraction of 2π gives about
                        // -2.2832 rad.
                        while (yaw > 3.1415927f) {
                            yaw -= 6.2831855f;
                        }
                        // Example: yaw -4.0 rad gets one addition of 2π, giving about 2.2832 rad.
                        while (yaw <= -3.1415927f) {
                            yaw += 6.2831855f;
                        }
                    } else {
                        // Example: 70 rad lies outside ±20π (about ±62.83), and 70 % 2π leaves
                        // about 0.885 rad. For -70 the remainder is -0.885, which the next step
                        // raises to about 5.398 rad.
                        yaw %= 6.2831855f;
                        if (yaw != 0.0f && Math.signum(yaw) != Math.signum(3.1415927f)) {
                            yaw += 6.2831855f;
                        }
                    }
                    // 57.29578 is 180/π, which converts radians to degrees. For example, 0.885 rad
                    // becomes about 50.7° and -2.2832 rad becomes about -130.8°.
                    float degrees = yaw * 57.29578f;
                    // The first branch yields (-180, 180] degrees and the second [0, 360). The
                    // shift moves negatives up, so -130.8° becomes 229.2°.
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    // The cast truncates toward zero, so 229.2° becomes heading 229.
                    int heading = (int) degrees;
                    // Every listener receives the same int heading through onModeChange.
                    Iterator iterator = commandBus.getListeners().iterator();
                    while (iterator.hasNext()) {
                        ((SystemEventListener) iterator.next()).onModeChange(heading);
                    }
                } else if (message instanceof Vibration) {
                    // Vibration copies, which include the three clipping counters, go to
                    // onMissionAck.
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        Vibration vibration = (Vibration) message;
                        long time = vibration.getTimeUsec();
                        float vibrationX = vibration.getVibrationX();
                        float vibrationY = vibration.getVibrationY();
                        float vibrationZ = vibration.getVibrationZ();
                        int clipping0 = vibration.getClipping0();
                        int clipping1 = vibration.getClipping1();
                        int clipping2 = vibration.getClipping2();
                        Vibration.Builder copy = new Vibration.Builder();
                        copy.setTimeUsec(time); copy.setVibrationX(vibrationX); copy.setVibrationY(vibrationY); copy.setVibrationZ(vibrationZ);
                        copy.setClipping0(clipping0); copy.setClipping1(clipping1); copy.setClipping2(clipping2);
                        listener.onMissionAck(copy.build());
                    }
                }
            } else if (message instanceof VfrHud) {
                // VfrHud goes to the navigation listeners first and then to the GPS controller.
                getNavigation().dispatch(systemId, componentId, message);
                getGps().handleMessage(systemId, componentId, message);
            } else if (message instanceof ScaledPressure) {
                // Pressure readings bypass navigation and go only to view models registered in the
                // pressure holder.
                ConcurrentListHolder pressureHub = (ConcurrentListHolder) pressureService.getValue();
                if (message instanceof ScaledPressure) {
                    // For each registered ViewModelRef, a new ScaledPressure is built, logged
                    // under the FlyControlViewModel tag, and stored in that view model's
                    // scaledPressureState.
                    for (ViewModelRef viewModelRef : (CopyOnWriteArrayList<ViewModelRef>) pressureHub.getListeners()) {
                        ScaledPressure received = (ScaledPressure) message;
                        ScaledPressure.Builder copy = new ScaledPressure.Builder();
                        copy.setTimeBootMs(received.getTimeBootMs()); copy.setPressAbs(received.getPressAbs()); copy.setPressDiff(received.getPressDiff());
                        copy.setTemperature(received.getTemperature()); copy.setTemperaturePressDiff(received.getTemperaturePressDiff());
                        ScaledPressure scaledPressure = copy.build();
                        Log2.debugDefault(logger, "onScaledPressure, scaledPressure: " + scaledPressure, "FlyControlViewModel", 4);
                        MutableStateFlow state = viewModelRef.viewModel.scaledPressureState;
                        Object current;
                        // compareAndSet against the value just read retries whenever another
                        // writer changed the state in between. When the loop exits, this reading
                        // is the state's value.
                        do {
                            Object value1;
                            current = value1 = state.getValue();
                            ScaledPressure previous = (ScaledPressure) value1;
                        } while (!state.compareAndSet(current, scaledPressure));
                    }
                }
            } else if (message instanceof Heartbeat) {
                // A heartbeat updates the shared VehicleState's vehicleInfo in place and then
                // notifies its HeartbeatListeners. A heartbeat from a type outside the listed
                // vehicle kinds leaves that state untouched.
                VehicleState vehicleState = getHeartbeat();
                boolean isHeartbeat = message instanceof Heartbeat;
                if (isHeartbeat) {
                    Heartbeat heartbeat = (Heartbeat) message;
                    MavEnumValue type = heartbeat.getType();
                    int value_pVg5ArA = type.getValue_pVg5ArA();
                    MavType quadrotor = MavType.QUADROTOR;
                    // Only the fourteen listed vehicle types pass. A heartbeat of any other type
                    // skips the vehicle update but still reaches the gripper, illuminator, camera,
                    // gimbal and meteorological handlers below.
                    if (value_pVg5ArA == quadrotor.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.FIXED_WING.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.GROUND_ROVER.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.SURFACE_BOAT.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.HELICOPTER.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.HEXAROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.OCTOROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.TRICOPTER.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.VTOL_TAILSITTER_DUOROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.VTOL_TAILSITTER_QUADROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.VTOL_TILTROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.VTOL_FIXEDROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.VTOL_TAILSITTER.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == MavType.VTOL_TILTWING.getValue_pVg5ArA()) {
                        // The first passing heartbeat fixes the target system id. Later heartbeats
                        // from other system ids still update the vehicle state but do not move the
                        // target until disconnect clears it.
                        if (!VehicleTarget.hasSystemId()) {
                            VehicleTarget.setSystemIdFrom(systemId);
                        }
                        // A type value with no MavType entry falls back to QUADROTOR. An unknown
                        // autopilot value likewise falls back to ARDUPILOTMEGA below.
                        MavType parsedType = MavType.Companion.getEntryFromValueOrNull_WZ4Q5Ns(type.getValue_pVg5ArA());
                        MavType vehicleType = parsedType != null ? parsedType : quadrotor;
                        VehicleInfo heartbeatState = vehicleState.vehicleInfo;
                        heartbeatState.vehicleType = vehicleType;
                        MavAutopilot autopilot = MavAutopilot.Companion.getEntryFromValueOrNull_WZ4Q5Ns(heartbeat.getAutopilot().getValue_pVg5ArA());
                        if (autopilot == null) {
                            autopilot = MavAutopilot.ARDUPILOTMEGA;
                        }
                        heartbeatState.autopilotType = autopilot;
                        // Each mode flag is true only when every bit of its mask is set in
                        // base_mode. The raw base_mode and custom_mode are kept as well.
                        MavBitmaskValue mavModeFlag = heartbeat.getBaseMode();
                        int value_pVg5ArA3 = mavModeFlag.getValue_pVg5ArA();
                        MavModeFlag customModeFlag = MavModeFlag.CUSTOM_MODE_ENABLED;
                        heartbeatState.customModeEnabled = (value_pVg5ArA3 & customModeFlag.getValue_pVg5ArA()) == customModeFlag.getValue_pVg5ArA();
                        int value_pVg5ArA4 = mavModeFlag.getValue_pVg5ArA();
                        MavModeFlag testFlag = MavModeFlag.TEST_ENABLED;
                        heartbeatState.testEnabled = (value_pVg5ArA4 & testFlag.getValue_pVg5ArA()) == testFlag.getValue_pVg5ArA();
                        int value_pVg5ArA5 = mavModeFlag.getValue_pVg5ArA();
                        MavModeFlag autoFlag = MavModeFlag.AUTO_ENABLED;
                        heartbeatState.autoEnabled = (value_pVg5ArA5 & autoFlag.getValue_pVg5ArA()) == autoFlag.getValue_pVg5ArA();
                        int value_pVg5ArA6 = mavModeFlag.getValue_pVg5ArA();
                        MavModeFlag guidedFlag = MavModeFlag.GUIDED_ENABLED;
                        heartbeatState.guidedEnabled = (value_pVg5ArA6 & guidedFlag.getValue_pVg5ArA()) == guidedFlag.getValue_pVg5ArA();
                        int value_pVg5ArA7 = mavModeFlag.getValue_pVg5ArA();
                        MavModeFlag stabilizeFlag = MavModeFlag.STABILIZE_ENABLED;
                        heartbeatState.stabilizeEnabled = (value_pVg5ArA7 & stabilizeFlag.getValue_pVg5ArA()) == stabilizeFlag.getValue_pVg5ArA();
                        int value_pVg5ArA8 = mavModeFlag.getValue_pVg5ArA();
                        MavModeFlag hilFlag = MavModeFlag.HIL_ENABLED;
                        heartbeatState.hilEnabled = (value_pVg5ArA8 & hilFlag.getValue_pVg5ArA()) == hilFlag.getValue_pVg5ArA();
                        int value_pVg5ArA9 = mavModeFlag.getValue_pVg5ArA();
                        MavModeFlag manualInputFlag = MavModeFlag.MANUAL_INPUT_ENABLED;
                        heartbeatState.manualInputEnabled = (value_pVg5ArA9 & manualInputFlag.getValue_pVg5ArA()) == manualInputFlag.getValue_pVg5ArA();
                        int value_pVg5ArA10 = mavModeFlag.getValue_pVg5ArA();
                        MavModeFlag armedFlag = MavModeFlag.SAFETY_ARMED;
                        heartbeatState.armed = (value_pVg5ArA10 & armedFlag.getValue_pVg5ArA()) == armedFlag.getValue_pVg5ArA();
                        int customMode = heartbeat.getCustomMode();
                        heartbeatState.customMode = customMode;
                        heartbeatState.baseMode = mavModeFlag.getValue_pVg5ArA();
                        // Names are derived only when CUSTOM_MODE_ENABLED is set. Otherwise
                        // flightMode and modeName keep the values from an earlier heartbeat,
                        // because vehicleInfo is reused and not cleared.
                        if (heartbeatState.customModeEnabled) {
                            MavType stateType = heartbeatState.vehicleType;
                            MavAutopilot stateAutopilot = heartbeatState.autopilotType;
                            heartbeatState.flightMode = FlightMode.Companion.fromValue(customMode, stateAutopilot, stateType);
                            // For ArduPilot the name comes from the mode enum that matches the
                            // vehicle frame; a custom_mode with no entry in that enum leaves
                            // modeName unchanged. For PX4 the name is always taken from
                            // Px4FlightMode.fromValue.
                            switch (stateAutopilot) {
                                case ARDUPILOTMEGA:
                                    switch (stateType) {
                                        case QUADROTOR:
                                        case HELICOPTER:
                                        case TRICOPTER:
                                        case HEXAROTOR:
                                        case OCTOROTOR:
                                            {
                                                CopterMode copterMode = CopterMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                                if (copterMode != null) {
                                                    heartbeatState.setModeName(copterMode.name());
                                                }
                                                break;
                                            }
                                        case FIXED_WING:
                                        case VTOL_TAILSITTER_DUOROTOR:
                                        case VTOL_TAILSITTER_QUADROTOR:
                                        case VTOL_TILTROTOR:
                                        case VTOL_FIXEDROTOR:
                                        case VTOL_TAILSITTER:
                                        case VTOL_TILTWING:
                                            {
                                                PlaneMode planeMode = PlaneMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                                if (planeMode != null) {
                                                    // Names that StringsKt.contains matches against
                                                    // FLY_BY_WIRE_A and FLY_BY_WIRE_B are shown as FBWA
                                                    // and FBWB. Any other plane mode keeps its enum
                                                    // name.
                                                    heartbeatState.setModeName(kotlin.text.StringsKt.contains(planeMode.name(), "FLY_BY_WIRE_A", true) ? "FBWA"
                                                            : kotlin.text.StringsKt.contains(planeMode.name(), "FLY_BY_WIRE_B", true)
                                                            ? "FBWB" : planeMode.name());
                                                }
                                                break;
                                            }
                                        case GROUND_ROVER:
                                            {
                                                RoverMode roverMode = RoverMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                                if (roverMode != null) {
                                                    heartbeatState.setModeName(roverMode.name());
                                                }
                                                break;
                                            }
                                        case ANTENNA_TRACKER:
                                            {
                                                TrackerMode trackerMode = TrackerMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                                if (trackerMode != null) {
                                                    heartbeatState.setModeName(trackerMode.name());
                                                }
                                                break;
                                            }
                                        case SUBMARINE:
                                            {
                                                SubMode subMode = SubMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                                if (subMode != null) {
                                                    heartbeatState.setModeName(subMode.name());
                                                }
                                                break;
                                            }
                                        // A type with no case here, such as SURFACE_BOAT, passes
                                        // the type check but keeps its previous modeName.
                                        default:
                                            break;
                                    }
                                    break;
                                case PX4:
                                    {
                                        heartbeatState.setModeName(Px4FlightMode.fromValue(customMode).name());
                                        break;
                                    }
                                default:
                                    // Other autopilots are only logged; their flightMode is still
                                    // set above, but modeName is not.
                                    Log2.debugDefault(logger, "unsupported autopilot: " + stateAutopilot, null, 6);
                                    break;
                            }
                        }
                        // Listeners run only after every field is updated, and all of them receive
                        // the same VehicleInfo instance.
                        Iterator iterator = ((CopyOnWriteArrayList) vehicleState.getListeners().getValue()).iterator();
                        while (iterator.hasNext()) {
                            ((HeartbeatListener) iterator.next()).onHeatBeat(heartbeatState);
                        }
                    }
                }
                // Gripper detection runs for every heartbeat, including ones the type check
                // rejected. The labeled block lets any failed match jump straight to the
                // illuminator and the later handlers.
                GripperController gripper = (GripperController) gripperService.getValue();
                gripperCheck: {
                    if (isHeartbeat) {
                        List devices = gripper.items;
                        // The system id and the component id are matched in two separate passes
                        // over the known devices. A match needs some entry with this system id and
                        // some entry with this component id.
                        if (!(devices instanceof Collection) || !devices.isEmpty()) {
                            Iterator iterator = devices.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break gripperCheck;
                                }
                            } while (((GripperDevice) iterator.next()).systemId != systemId);
                            List knownDevices = gripper.items;
                            if (!(knownDevices instanceof Collection) || !knownDevices.isEmpty()) {
                                Iterator iterator1 = knownDevices.iterator();
                                do {
                                    if (!iterator1.hasNext()) {
                                        break gripperCheck;
                                    }
                                } while (((GripperDevice) iterator1.next()).componentId != componentId);
                                // Each matching heartbeat adds a new GripperDevice for this sender
                                // to connectedDevices.
                                GripperDevice gripperDevice = new GripperDevice(systemId, componentId);
                                Set connectedDevices = gripper.connectedDevices;
                                connectedDevices.add(gripperDevice);
                                // Each FPV view model then gets a new list of its gripper settings
                                // whose ids match a connected device. That list replaces
                                // missionItemsState, so a setting that no longer matches drops
                                // out.
                                for (FpvViewModelHolder holder : (CopyOnWriteArrayList<FpvViewModelHolder>) gripper.listeners.getValue()) {
                                    List gripperList = kotlin.collections.CollectionsKt.toList(connectedDevices);
                                    ArrayList matchedSettings = new ArrayList<>();
                                    FpvViewModel fpvViewModel = holder.viewModel;
                                    for (GripperDeviceEntity setting : (Iterable<GripperDeviceEntity>) fpvViewModel.missionItemsMutable.getValue()) {
                                        if (gripperList.isEmpty()) {
                                            continue;
                                        }
                                        for (GripperDevice device : (List<GripperDevice>) gripperList) {
                                            // Setting ids are narrowed to byte before the
                                            // comparison. For example, a setting with systemId 257
                                            // becomes (byte) 1 and matches a device with system id
                                            // 1.
                                            if ((byte) setting.systemId == device.systemId && (byte) setting.componentId == device.componentId) {
                                                matchedSettings.add(setting);
                                                break;
                                            }
                                        }
                                    }
                                    MutableStateFlow missionItemsState;
                                    Object current;
                                    // The same retry loop as for pressure; the filtered list is
                                    // stored as a whole.
                                    do {
                                        missionItemsState = fpvViewModel.missionItemsState;
                                        Object value1;
                                        current = value1 = missionItemsState.getValue();
                                        List previous = (List) value1;
                                    } while (!missionItemsState.compareAndSet(current, matchedSettings));
                                }
                            }
                        }
                    }
                }
                // After the heartbeat-specific work, every heartbeat of any type is passed to the
                // illuminator, camera, gimbal and meteorological controllers, in that order.
                getIlluminator().onMessage(systemId, componentId, message);
                getCamera().handleMessage(systemId, componentId, message);
                getGimbal().handleMessage(systemId, componentId, message);
                ((MeteorologicalController) meteorological.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof MissionRequest || message instanceof MissionRequestInt || message instanceof MissionAck || message instanceof MissionCurrent
                    || message instanceof MissionItemReached || message instanceof MissionCount || message instanceof MissionItemInt) {
                // The seven mission message classes go only to the mission controller.
                getMission().onMessage(systemId, componentId, message);
            } else if (message instanceof Statustext) {
                // Status text goes to navigation and to the command controller first, and is then
                // checked for an airspeed calibration notice.
                getNavigation().dispatch(systemId, componentId, message);
                getCommand().handleMessage(systemId, componentId, message);
                AirspeedMicroservice airspeed = (AirspeedMicroservice) airspeedService.getValue();
                if (message instanceof Statustext) {
                    String text = ((Statustext) message).getText();
                    // The match is case-sensitive (ignoreCase false). Text containing both
                    // "Airspeed" and "calibrated" launches a CompleteCalibrationJob in the
                    // airspeed controller's scope, and each such message launches a new job.
                    if (kotlin.text.StringsKt.contains(text, "Airspeed", false) && kotlin.text.StringsKt.contains(text, "calibrated", false)) {
                        CompleteCalibrationJob calibrationTask = new CompleteCalibrationJob(airspeed);
                        BuildersKt.launch(airspeed.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> calibrationTask.invoke(cont));
                    }
                }
            } else if (message instanceof HighLatency2) {
                BatteryStatusHub batteryStatusHub = (BatteryStatusHub) batteryStatusService.getValue();
                if (message instanceof HighLatency2) {
                    Iterator iterator = ((CopyOnWriteArrayList) batteryStatusHub.listeners.getValue()).iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        HighLatency2 msgs = (HighLatency2) message;
                        HighLatency2Builder builder = new HighLatency2Builder();
                        MavEnumValue.Companion companion = MavEnumValue.Companion;
                        builder.b = companion.fromValue_WZ4Q5Ns(0);
                        builder.c = companion.fromValue_WZ4Q5Ns(0);
                        MavBitmaskValue.Companion companion2 = MavBitmaskValue.Companion;
                        companion2.fromValue_WZ4Q5Ns(0);
                        builder.a = msgs.a;
                        builder.b = companion.fromValue_WZ4Q5Ns(msgs.b.getValue_pVg5ArA());
                        builder.c = companion.fromValue_WZ4Q5Ns(msgs.c.getValue_pVg5ArA());
                        builder.d = msgs.d;
                        builder.e = msgs.e;
                        builder.f = msgs.f;
                        builder.g = msgs.g;
                        builder.h = msgs.h;
                        builder.i = msgs.i;
                        builder.j = msgs.j;
                        builder.k = msgs.k;
                        builder.l = msgs.l;
                        builder.m = msgs.m;
                        builder.n = msgs.n;
                        builder.o = msgs.o;
                        builder.p = msgs.p;
                        builder.q = msgs.q;
                        builder.r = msgs.r;
                        builder.s = msgs.s;
                        builder.t = msgs.t;
                        builder.u = msgs.u;
                        builder.v = msgs.v;
                        builder.w = msgs.w;
                        MavBitmaskValue modeValue = companion2.fromValue_WZ4Q5Ns(msgs.x.getValue_pVg5ArA());
                        byte y1 = msgs.y;
                        byte z1 = msgs.z;
                        byte b1 = msgs.A;
                        new HighLatency2(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h, builder.i, builder.j, builder.k, builder.l,
                                builder.m, builder.n, builder.o, builder.p, builder.q, builder.r, builder.s, builder.t, builder.u, builder.v, builder.w, modeValue, y1,
                                z1, b1);
                        throw null;
                    }
                }
            } else if (message instanceof CommandAck) {
                // CommandAck goes only to the command controller.
                getCommand().handleMessage(systemId, componentId, message);
            } else if (message instanceof AutopilotVersion) {
                // Only a version message from MAV_COMP_ID_AUTOPILOT1 updates the stored version.
                // One from the camera component goes to the camera, and one from any other
                // component is dropped.
                if (componentId == (byte) MavComponent.MAV_COMP_ID_AUTOPILOT1.getValue_pVg5ArA()) {
                    AutopilotVersion received = (AutopilotVersion) message;
                    // The report is a field-by-field copy of the received message. The
                    // custom-version lists are first set empty and then overwritten with the
                    // received lists.
                    AutopilotVersion.Builder report = new AutopilotVersion.Builder();
                    MavBitmaskValue capabilities = received.getCapabilities();
                    List emptyList = kotlin.collections.CollectionsKt.emptyList();
                    report.setFlightCustomVersion(emptyList);
                    report.setMiddlewareCustomVersion(emptyList);
                    report.setOsCustomVersion(emptyList);
                    report.setFlightSwVersion(received.getFlightSwVersion());
                    report.setMiddlewareSwVersion(received.getMiddlewareSwVersion());
                    report.setOsSwVersion(received.getOsSwVersion());
                    report.setBoardVersion(received.getBoardVersion());
                    report.setFlightCustomVersion(received.getFlightCustomVersion());
                    report.setMiddlewareCustomVersion(received.getMiddlewareCustomVersion());
                    report.setOsCustomVersion(received.getOsCustomVersion());
                    report.setVendorId(received.getVendorId());
                    report.setProductId(received.getProductId());
                    report.setUid(received.getUid());
                    List uid2 = received.getUid2();
                    // The stored version is built with the received capability bitmask. The
                    // remaining fields are copied from the message.
                    report.setCapabilities(capabilities);
                    report.setUid2(uid2);
                    // The stored copy is handed to the parameter controller. Whatever
                    // getFirmwareVersion then returns is passed on to setCommandSender.
                    this.autopilotVersion = report.build();
                    ParameterController parameter = getParameter();
                    parameter.setFirmwareVersion(this.autopilotVersion);
                    parameter.setCommandSender(parameter.getFirmwareVersion());
                } else if (componentId == (byte) MavComponent.MAV_COMP_ID_CAMERA.getValue_pVg5ArA()) {
                    getCamera().handleMessage(systemId, componentId, message);
                }
            } else if (message instanceof ParamValue) {
                ParameterController parameter = getParameter();
                if (message instanceof ParamValue) {
                    // Each ParamValue runs in its own coroutine on a new IO scope created here.
                    // That scope is not tied to this.scope, so release does not cancel it. Several
                    // of these coroutines may run at once on IO threads, with no fixed order.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ParamMessageHandler(parameter, message, null));
                }
            } else if (message instanceof Wind) {
                // Wind reports go only to the navigation listeners.
                getNavigation().dispatch(systemId, componentId, message);
            } else if (message instanceof StorageInformation) {
                // Storage information goes to the storage controller first and then to the camera.
                getStorage().handleStorageMessage(systemId, componentId, message);
                getCamera().handleMessage(systemId, componentId, message);
            } else if (message instanceof CameraImageCaptured || message instanceof CameraSettings || message instanceof CameraInformation
                    || message instanceof CameraCaptureStatus || message instanceof CameraFovStatus) {
                // The five camera message classes go only to the camera controller.
                getCamera().handleMessage(systemId, componentId, message);
            } else if (message instanceof MagCalProgress) {
                ((AuxiliaryMessageHub) auxiliaryHubService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof RcChannels) {
                ((StatusMessageHub) statusService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof CanFrame || message instanceof UavcanNodeStatus || message instanceof UavcanNodeInfo
                    || message instanceof EscTelemetry1To4 || message instanceof EscTelemetry5To8 || message instanceof SiyiEscFaultStatus
                    || message instanceof EscTelemetry9To12) {
                ((EscController) escService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof ObstacleDistance || message instanceof DistanceSensor) {
                ((SensorMessageHub) sensorService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof ExtendedSysState) {
                // ExtendedSysState, and TerrainRequest below, are passed to navigation without any
                // filtering.
                getNavigation().dispatch(systemId, componentId, message);
            } else if (message instanceof TerrainRequest) {
                getNavigation().dispatch(systemId, componentId, message);
            } else if (message instanceof TerrainReport) {
                TerrainReport terrainReport = (TerrainReport) message;
                // A terrain report is logged and dispatched only when its latitude and
                // longitude are both nonzero. Otherwise it is dropped without a log entry.
                if (terrainReport.getLat() != 0 && terrainReport.getLon() != 0) {
                    Log2.debugDefault(logger, "TerrainReport: " + message, "TerrainFile", 4);
                    getNavigation().dispatch(systemId, componentId, message);
                }
            } else if (message instanceof LogEntry || message instanceof LogData) {
                ((LogDownloadController) logService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof FileTransferProtocol) {
                ((MavFtpController) ftpService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof GimbalManagerInformation || message instanceof GimbalDeviceAttitudeStatus || message instanceof GimbalDeviceInformation) {
                // Gimbal manager and gimbal device messages go to the illuminator, camera and
                // gimbal, in the same order those three receive heartbeats.
                getIlluminator().onMessage(systemId, componentId, message);
                getCamera().handleMessage(systemId, componentId, message);
                getGimbal().handleMessage(systemId, componentId, message);
            } else if (message instanceof GimbalManagerInformation) {
                Log2.debugDefault(logger, "gimbal message: " + message, "GimbalController", 4);
            } else if (message instanceof mavmessages.SensorDataMessage) {
                ((MeteorologicalController) meteorological.getValue()).onMessage(systemId, componentId, message);
            }
        }
    }

    /**
     * CommandBus whose listeners receive the IMU, attitude, heading and vibration copies from
     * handleFrame. release empties its listener list.
     */
    public final CommandBus getCommandBus() {
        return (CommandBus) this.commandBus.getValue();
    }

    /**
     * Battery controller, built with the parameter and command services. It receives SysStatus and
     * battery messages.
     */
    public final BatteryController getBattery() {
        return (BatteryController) this.batteryService.getValue();
    }

    /**
     * Camera controller. It receives camera, storage, gimbal and heartbeat messages, its jobs are
     * managed by setConnected, and release cancels its scope.
     */
    public final CameraController getCamera() {
        return (CameraController) this.cameraService.getValue();
    }

    /**
     * Command controller. Its sender starts as the clientBase seen at first access and is replaced
     * by setLink.
     */
    public final CommandController getCommand() {
        return (CommandController) this.commandService.getValue();
    }

    /**
     * Listener hub that receives SysStatus, VfrHud, Statustext, Wind, ExtendedSysState,
     * TerrainRequest and nonzero TerrainReport messages.
     */
    public final MavlinkListenerHub getNavigation() {
        return (MavlinkListenerHub) this.navigationService.getValue();
    }

    public final GimbalController getGimbal() {
        return (GimbalController) this.gimbalService.getValue();
    }

    /**
     * GPS controller. It receives position, altitude, home and VfrHud messages, and is asked for
     * the home position on each connect.
     */
    public final GpsController getGps() {
        return (GpsController) this.gpsService.getValue();
    }

    /** The flight controller's link, as the service providers name it (AlertServiceProvider). */
    public final FlyControlClientBase getSession() {
        return this.clientBase;
    }

    /**
     * Shared VehicleState. Its vehicleInfo is updated in place by each accepted heartbeat and
     * handed to the listeners in its list.
     */
    public final VehicleState getHeartbeat() {
        return (VehicleState) this.heartbeatService.getValue();
    }

    public final IlluminatorController getIlluminator() {
        return (IlluminatorController) this.illuminatorService.getValue();
    }

    public final MissionController getMission() {
        return (MissionController) this.missionService.getValue();
    }

    /**
     * Parameter controller. It receives ParamValue handling and the autopilot version, and is
     * reset on each connect.
     */
    public final ParameterController getParameter() {
        return (ParameterController) this.parameterService.getValue();
    }

    public final StorageController getStorage() {
        return (StorageController) this.storageService.getValue();
    }

    /**
     * Re-points the command, mission and parameter services at a new link. clientBase itself is
     * not assigned, so any service created afterwards still reads the old field, and other
     * services built earlier keep their link. Calling these getters first creates any of the three
     * that did not exist yet.
     */
    public final void setLink(FlyControlClientBase link) {
        CommandController command = getCommand();
        command.setSender(link);
        MissionController mission = getMission();
        // Mission takes the link by direct field assignment; the other two take it through
        // setters.
        mission.link = link;
        ParameterController parameter = getParameter();
        parameter.setSender(link);
    }

    /**
     * Runs setup when connected is true and teardown when false. Setup requests the home position,
     * resets parameters, restarts camera polling, opens or restarts the tlog, and sends requests.
     * Teardown cancels camera jobs, clears cached camera and storage state, stops the tlog,
     * forgets the target system and resets the version.
     */
    public void setConnected(String systemName, boolean connected) {
        GpsController gps = getGps();
        if (connected) {
            // The home position request is the first thing sent on connect.
            gps.requestHomePosition();
        }
        ParameterController parameter = getParameter();
        // Parameter progress is reset to 0 on both connect and disconnect.
        parameter.setProgress(0.0f);
        if (connected) {
            // The full parameter reset happens only on connect. Whatever reset clears is therefore
            // kept across a disconnect until the next connect.
            parameter.reset();
        }
        CameraController camera = getCamera();
        if (!connected) {
            // Each camera job is cancelled and its field set to null, so the next connect starts
            // with no job fields set. Version info and capture status are set to null for
            // observers.
            Job infoJob = camera.infoJob;
            if (infoJob != null) {
                infoJob.cancel((java.util.concurrent.CancellationException) null);
            }
            camera.infoJob = null;
            Job statusJob = camera.captureJob;
            if (statusJob != null) {
                statusJob.cancel((java.util.concurrent.CancellationException) null);
            }
            camera.captureJob = null;
            camera.mutableVersionInfo.setValue(null);
            Job storageJob = camera.storageJob;
            if (storageJob != null) {
                storageJob.cancel((java.util.concurrent.CancellationException) null);
            }
            camera.storageJob = null;
            camera.mutableCaptureStatus.setValue(null);
        } else {
            // An existing info poller is cancelled before a new one is launched, so infoJob always
            // refers to the newest poller.
            Job infoJob = camera.infoJob;
            if (infoJob != null) {
                infoJob.cancel((java.util.concurrent.CancellationException) null);
            }
            CameraInfoPoller cameraInfoPoller = new CameraInfoPoller(camera, null);
            camera.infoJob = BuildersKt.launch(camera.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, cameraInfoPoller);
        }
        StorageController storage = getStorage();
        if (!connected) {
            // Storage info is set to null only on disconnect; a connect leaves it alone.
            storage.storageInfo.setValue(null);
        }
        if (connected) {
            TLogSaver tLogSaver = this.telemetryLink;
            String systemName2 = this.systemName;
            // The first connect creates the saver. Later connects stop the existing saver and pass
            // it a TelemetryInitializer built with this controller and the system name.
            if (tLogSaver == null) {
                this.telemetryLink = new TLogSaver(systemName2, this.telemetryStatus);
            } else {
                tLogSaver.stop(new TelemetryInitializer(this, systemName2));
            }
            // REQUEST_MESSAGE is addressed to the autopilot component of the target system. param1
            // carries the id of the wanted message, converted from an unsigned int to float
            // because command parameters are floats.
            CommandLong.Builder versionRequest = new CommandLong.Builder();
            versionRequest.setTargetSystem(VehicleTarget.getSystemId());
            versionRequest.setTargetComponent((byte) MavComponent.MAV_COMP_ID_AUTOPILOT1.getValue_pVg5ArA());
            MavEnumValue.Companion companion = MavEnumValue.Companion;
            MavCmd requestMessage = MavCmd.REQUEST_MESSAGE;
            versionRequest.setCommand(companion.fromValue_WZ4Q5Ns(requestMessage.getValue_pVg5ArA()));
            versionRequest.setParam1((float) kotlin.UnsignedKt.uintToDouble(148));
            CommandLong message = versionRequest.build();
            kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
            // Sent through dispatchCommand inside this.scope, so release cancels it if it is still
            // running.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> DispatchCommandCoroutineKt.dispatchCommand(this, message, cont));
            // The second request goes to the camera component with a different message id and is
            // sent through executeCommand instead.
            CommandLong.Builder cameraInfoRequest = new CommandLong.Builder();
            cameraInfoRequest.setTargetSystem(VehicleTarget.getSystemId());
            cameraInfoRequest.setTargetComponent((byte) MavComponent.MAV_COMP_ID_CAMERA.getValue_pVg5ArA());
            cameraInfoRequest.setCommand(companion.fromValue_WZ4Q5Ns(requestMessage.getValue_pVg5ArA()));
            cameraInfoRequest.setParam1((float) kotlin.UnsignedKt.uintToDouble(259));
            CommandLong message2 = cameraInfoRequest.build();
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> ExecuteCommandCoroutineKt.executeCommand(this, message2, cont));
            // A third coroutine runs runDefaultCommand. The three are launched independently, so
            // the order in which they finish is not fixed.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> RunDefaultCommandCoroutineKt.runDefaultCommand(this, cont));
        } else {
            TLogSaver tLogSaver2 = this.telemetryLink;
            if (tLogSaver2 != null) {
                // Stopping happens only if a saver was ever created; a disconnect before the first
                // connect skips it.
                tLogSaver2.stop(new TelemetryClearer(this));
            }
            // Clearing the target id lets the next accepted heartbeat set it again, possibly to a
            // different system.
            VehicleTarget.clearSystemId();
            // The version goes back to an empty one, so the next vehicle's version does not mix
            // with this one's.
            this.autopilotVersion = new AutopilotVersion.Builder().build();
        }
    }

    /**
     * Tears down every service: it empties listener lists, cancels jobs and scopes, and releases
     * links and file holders, then cancels this.scope and stops the tlog. Each getValue or getter
     * here also builds any service that was never used, so release creates unused services only to
     * shut them down.
     */
    @Override
    public void release() {
        GpsController gps = getGps();
        gps.getViewModels().clear();
        gps.getGpsListeners().clear();
        CoroutineScopeKt.cancel(gps.scope, null);
        getBattery().getListeners().clear();
        getCommandBus().getListeners().clear();
        ((ConcurrentListHolder) this.pressureService.getValue()).getListeners().clear();
        MavlinkListenerHub navi = getNavigation();
        navi.getCommandListeners().clear();
        navi.getTerrainListeners().clear();
        navi.getWindListeners().clear();
        navi.getSysStatusListeners().clear();
        navi.getHudListeners().clear();
        CameraController camera = getCamera();
        // The same camera job teardown as on disconnect, followed by cancelling the camera scope
        // itself, so work launched there afterwards starts already cancelled.
        Job infoJob = camera.infoJob;
        if (infoJob != null) {
            infoJob.cancel((java.util.concurrent.CancellationException) null);
        }
        camera.infoJob = null;
        Job statusJob = camera.captureJob;
        if (statusJob != null) {
            statusJob.cancel((java.util.concurrent.CancellationException) null);
        }
        camera.captureJob = null;
        Job storageJob = camera.storageJob;
        if (storageJob != null) {
            storageJob.cancel((java.util.concurrent.CancellationException) null);
        }
        camera.storageJob = null;
        CoroutineScopeKt.cancel(camera.scope, null);
        camera.getListeners().clear();
        ((CopyOnWriteArrayList) ((AuxiliaryMessageHub) this.auxiliaryHubService.getValue()).listeners.getValue()).clear();
        ((StatusMessageHub) this.statusService.getValue()).getListeners().clear();
        EscController escController = (EscController) this.escService.getValue();
        escController.getListeners().clear();
        // The ESC controller may hold its own CAN link, which is released here when present.
        CanMavlinkLink canMavlinkLink = escController.getMavlinkClient();
        if (canMavlinkLink != null) {
            canMavlinkLink.release();
        }
        ((SensorMessageHub) this.sensorService.getValue()).getListeners().clear();
        ((CopyOnWriteArrayList) ((GripperController) this.gripperService.getValue()).listeners
                .getValue()).clear();
        IlluminatorController illuminator = getIlluminator();
        // Both illuminator jobs are cancelled when set, and its state is set to null for
        // observers.
        Job pollJob = illuminator.getTimeoutJob();
        if (pollJob != null) {
            pollJob.cancel((java.util.concurrent.CancellationException) null);
        }
        Job commandJob = illuminator.getBlinkJob();
        if (commandJob != null) {
            commandJob.cancel((java.util.concurrent.CancellationException) null);
        }
        illuminator.mutableState.setValue(null);
        ((ActivationController) this.activationService.getValue()).getClass();
        LogDownloadController logDownloadController = (LogDownloadController) this.logService.getValue();
        // Any file holder held by log download is released before reset is called.
        FileReaderWriterHolder fileReaderWriterHolder = logDownloadController.fileHolder;
        if (fileReaderWriterHolder != null) {
            fileReaderWriterHolder.release();
        }
        logDownloadController.reset();
        ((ServoController) this.servoService.getValue()).getClass();
        ((MotorController) this.motorService.getValue()).getClass();
        // The client link is released after the listener and job cleanup of the services above,
        // but before the FTP teardown and the cancel of the shared scope.
        FlyControlClientBase client = this.clientBase;
        if (client != null) {
            client.release();
        }
        MavFtpController mavFtpController = (MavFtpController) this.ftpService.getValue();
        FtpUploadSession ftpUploadSession = mavFtpController.session;
        // An active FTP upload is cancelled, its job stopped, pending work cleared, and the FTP
        // controller's CAN link released. The controller is left with no session, job or file
        // info.
        if (ftpUploadSession != null) {
            ftpUploadSession.cancel();
        }
        mavFtpController.session = null;
        kotlinx.coroutines.Job ftpJob = mavFtpController.getJob();
        if (ftpJob != null) {
            ftpJob.cancel((java.util.concurrent.CancellationException) null);
        }
        mavFtpController.setJob(null);
        mavFtpController.pending.clear();
        CanMavlinkLink canLink = mavFtpController.getFileInfo();
        if (canLink != null) {
            canLink.release();
        }
        mavFtpController.setFileInfo(null);
        ((FrameConfigController) this.frameService.getValue()).getClass();
        ((AirspeedMicroservice) this.airspeedService.getValue()).getClass();
        ((ScriptController) this.scriptService.getValue()).getClass();
        // Storage info is set to null here as well as on disconnect.
        getStorage().storageInfo.setValue(null);
        MeteorologicalController meteorologicalController = (MeteorologicalController) this.meteorologicalService.getValue();
        // The meteorological job is cancelled when set, and its state is set to null.
        Job meteorologicalJob = meteorologicalController.job;
        if (meteorologicalJob != null) {
            meteorologicalJob.cancel((java.util.concurrent.CancellationException) null);
        }
        meteorologicalController.state.setValue(null);
        // The shared scope is cancelled after the services have stopped their own jobs. The
        // connect-time requests and any other coroutine launched in it end as well.
        CoroutineScopeKt.cancel(this.scope, null);
        TLogSaver tLogSaver = this.telemetryLink;
        if (tLogSaver != null) {
            // The tlog saver is stopped last, receiving a TelemetryResetter built with this
            // controller.
            tLogSaver.stop(new TelemetryResetter(this));
        }
    }
}
