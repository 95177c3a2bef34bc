package biz.selrevio.core.flycontrol.controller;

import auxiliary.AuxiliaryMessageHub;
import batterystatus.BatteryStatusHub;
import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink;
import biz.selrevio.client.flycontrol.mavlink.FileReaderWriterHolder;
import biz.selrevio.core.flycontrol.controller.microservices.activation.ActivationController;
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.AirspeedMicroservice;
import biz.selrevio.core.flycontrol.controller.microservices.airspeed.CalibrationCompleteTask;
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController;
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController;
import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraInfoPoller;
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightModeResolver;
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
import biz.selrevio.pilot.bu.flight.flightsetting.model.DeviceSetting;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.ViewModelRef;

import bus.CommandBus;
import flyclient.FlyControlClientBase;
import connection.MavlinkClient;

import com.divpundir.mavlink.api.MavBitmaskValue;
import com.divpundir.mavlink.api.MavEnumValue;
import com.divpundir.mavlink.api.MavFrame;
import com.divpundir.mavlink.api.MavFrameV1;
import com.divpundir.mavlink.api.MavFrameV2;
import com.divpundir.mavlink.api.MavMessage;

import heartbeat.HeartbeatState;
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
import kotlinx.coroutines.s1_2;

import mavlink.listeners.FloatListener;
import mavlink.listeners.HeartbeatListener;
import mavlink.listeners.SystemEventListener;

import logging.Logger;

import mavlink.MavFrameListener;

import messages.GripperDevice;
import messages.Px4ModeLookup;

import app.telemetry.MavlinkListenerHub;

import pressure.PressureListenerHub;

import script.ScriptController;

import sensors.SensorMessageHub;

import status.StatusMessageHub;

import vehicle.VehicleTarget;

import w5.a5_2;
import w5.f6_2;
import w5.g2_2;
import w5.g6_2;
import w5.h6_2;
import w5.i6_2;
import w5.o3_2;
import w5.o6_2;
import w5.p5_2;
import w5.q5_2;
import w5.w1_2;
import w5.y1_2;
import w5.z4_2;

import x5.a7_2;
import x5.bg;
import x5.c6_2;
import x5.cb_2;
import x5.cp;
import x5.dl;
import x5.eg;
import x5.em;
import x5.f8_2;
import x5.g1_2;
import x5.g7_2;
import x5.go;
import x5.h3_2;
import x5.h5_2;
import x5.h8_2;
import x5.hn;
import x5.i1_2;
import x5.i7_2;
import x5.ia_2;
import x5.io_2;
import x5.jg;
import x5.k1_2;
import x5.k6_2;
import x5.k9_2;
import x5.ka_2;
import x5.l2_2;
import x5.lg;
import x5.ln;
import x5.m3_2;
import x5.mm;
import x5.mp;
import x5.ng;
import x5.nn;
import x5.o1_2;
import x5.op;
import x5.p4_2;
import x5.ph;
import x5.pk;
import x5.qg;
import x5.s5_2;
import x5.s6_2;
import x5.s9_2;
import x5.tj;
import x5.tl;
import x5.u7_2;
import x5.ub_2;
import x5.v0_2;
import x5.vf;
import x5.vk;
import x5.vl;
import x5.xl;
import x5.xn;
import x5.y0_2;
import x5.yo;

/**
 * <p>
 * 飞控客户端基类<br/>
 */
public abstract class FlyController implements Releasable, MavFrameListener {

    public TLogSaver telemetryLink;
    public FlyControlClientBase clientBase;
    public final String systemName;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlin.Lazy gpsService;
    public final kotlin.Lazy batteryService;
    public final kotlin.Lazy commandBus;
    public final kotlin.Lazy batteryStatusService;
    public final kotlin.Lazy heartbeatService;
    public final kotlin.Lazy pressureService;
    public final kotlin.Lazy navigationService;
    public final kotlin.Lazy commandService;
    public final kotlin.Lazy missionService;
    public final kotlin.Lazy parameterService;
    public final kotlin.Lazy cameraService;
    public e6.c_2 autopilotVersion;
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
    public final kotlin.Lazy meteorologicalService;
    public final MutableStateFlow telemetryStatus;

    /**
     * Each service is reached through getValue() on the holder that o7.p.l1 returns for its
     * factory. Controllers are given this FlyController, while hubs take no arguments.
     */
    public FlyController(String systemName) {
        this.systemName = systemName;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.gpsService = kotlin.LazyKt.lazy(() -> new GpsController(getHeartbeat(), getCommand(), this.scope));
        this.batteryService = kotlin.LazyKt.lazy(() -> new BatteryController(this));
        this.commandBus = kotlin.LazyKt.lazy(() -> new CommandBus());
        this.batteryStatusService = kotlin.LazyKt.lazy(() -> new BatteryStatusHub());
        this.heartbeatService = kotlin.LazyKt.lazy(() -> new VehicleState());
        this.pressureService = kotlin.LazyKt.lazy(() -> new PressureListenerHub());
        this.navigationService = kotlin.LazyKt.lazy(() -> new MavlinkListenerHub());
        this.commandService = kotlin.LazyKt.lazy(() -> new CommandController(this));
        this.missionService = kotlin.LazyKt.lazy(() -> new MissionController(this));
        this.parameterService = kotlin.LazyKt.lazy(() -> new ParameterController(this));
        this.cameraService = kotlin.LazyKt.lazy(() -> new CameraController(this));
        this.autopilotVersion = new e6.c_2();
        this.auxiliaryHubService = kotlin.LazyKt.lazy(() -> new AuxiliaryMessageHub());
        this.statusService = kotlin.LazyKt.lazy(() -> new StatusMessageHub());
        this.escService = kotlin.LazyKt.lazy(() -> new EscController(this.clientBase, getHeartbeat(), getCommand(), this.scope));
        this.sensorService = kotlin.LazyKt.lazy(() -> new SensorMessageHub());
        this.gripperService = kotlin.LazyKt.lazy(() -> new GripperController(getCommand()));
        this.illuminatorService = kotlin.LazyKt.lazy(() -> new IlluminatorController(this));
        this.activationService = kotlin.LazyKt.lazy(() -> new ActivationController(this));
        this.gimbalService = kotlin.LazyKt.lazy(() -> new GimbalController(this));
        this.logService = kotlin.LazyKt.lazy(() -> new LogDownloadController(this.clientBase, this.scope));
        this.storageService = kotlin.LazyKt.lazy(() -> new StorageController(this));
        this.servoService = kotlin.LazyKt.lazy(() -> new ServoController(this));
        this.motorService = kotlin.LazyKt.lazy(() -> new MotorController(this));
        this.ftpService = kotlin.LazyKt.lazy(() -> new MavFtpController(this.clientBase, this.scope));
        this.frameService = kotlin.LazyKt.lazy(() -> new FrameConfigController(this));
        this.airspeedService = kotlin.LazyKt.lazy(() -> new AirspeedMicroservice(this));
        this.scriptService = kotlin.LazyKt.lazy(() -> new ScriptController(this));
        this.extensionService = kotlin.LazyKt.lazy(new ExtensionServiceFactory(this));
        kotlin.LazyKt.lazy(new PreloadServiceFactory(this));
        this.meteorologicalService = kotlin.LazyKt.lazy(() -> new MeteorologicalController(this));
        // Telemetry status starts as an empty string and is passed to each TLogSaver that
        // setConnected creates.
        this.telemetryStatus = kotlinx.coroutines.flow.p.c("");
    }

    /**
     * Records the frame to the tlog while recording is active, then routes the message by its
     * type. A message reaches only the first branch whose checks it passes, and some types are
     * fanned out to several services inside that branch.
     */
    @Override
    public final void handleFrame(MavFrame mavFrame) {
        byte systemId = mavFrame.getSystemId_w2LRezQ();
        byte componentId = mavFrame.getComponentId_w2LRezQ();
        MavMessage message = (MavMessage) mavFrame.getMessage();
        Logger logger = Logger.INSTANCE;
        androidx.fragment.app.u_2.s("onMessageReceived: ", message, logger, "FlyController", 4);
        // Frames are recorded only while telemetryLink exists. It is created by the first
        // setConnected(true).
        TLogSaver tLogSaver = this.telemetryLink;
        if (tLogSaver != null) {
            // tlog record: big-endian microsecond timestamp followed by the raw frame
            long l1 = System.currentTimeMillis() * 1000L;
            ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
            buffer.putLong(l1);
            byte[] array = buffer.array();
            byte[] array2;
            if (mavFrame instanceof MavFrameV1) {
                byte[] payload = ((MavMessage) mavFrame.getMessage()).serializeV1();
                int length = payload.length;
                // The payload length goes into a single header byte, so it is capped at 255.
                if (length > 255) {
                    length = 255;
                }
                // A v1 frame is a 6-byte header, the payload and a 2-byte checksum, hence length +
                // 8. A 9-byte payload gives a 17-byte frame.
                int i = length + 8;
                ByteBuffer buffer2 = ByteBuffer.allocate(i).order(ByteOrder.LITTLE_ENDIAN);
                // (byte) -2 is 0xFE, the MAVLink v1 start marker.
                buffer2.put((byte) -2);
                buffer2.put((byte) length);
                buffer2.put(mavFrame.getSequence_w2LRezQ());
                buffer2.put(mavFrame.getSystemId_w2LRezQ());
                buffer2.put(mavFrame.getComponentId_w2LRezQ());
                // A v1 header carries only the low byte of the message id.
                buffer2.put((byte) (((MavMessage) mavFrame.getMessage()).getInstanceCompanion().getId_pVg5ArA() & 255));
                buffer2.put(payload);
                // The buffer is little-endian, so the checksum is stored low byte first.
                buffer2.putShort(mavFrame.getChecksum_Mh2AYeg());
                array2 = buffer2.array();
            } else {
                // Only v1 and v2 frames can be logged. Any other frame type throws here, before
                // the routing below, so its message is never dispatched.
                if (!(mavFrame instanceof MavFrameV2)) {
                    throw new IllegalArgumentException("Unsupported MAVLink frame type");
                }
                byte[] payload2 = ((MavMessage) mavFrame.getMessage()).serializeV2();
                int length2 = payload2.length;
                if (length2 > 255) {
                    length2 = 255;
                }
                int length3 = ((MavMessage) mavFrame.getMessage()).serializeV1().length;
                MavFrameV2 mavFrameV2 = (MavFrameV2) mavFrame;
                // A v2 frame is a 10-byte header, the payload and a 2-byte checksum, so the buffer
                // holds length2 + 12 bytes, plus 13 more when a signature follows. A 9-byte
                // payload gives 21 bytes, or 34 bytes when signed.
                ByteBuffer buffer3 = ByteBuffer.allocate(length2 + 12 + (mavFrameV2.isSigned() ? 13 : 0))
                        .order(ByteOrder.LITTLE_ENDIAN);
                // (byte) -3 is 0xFD, the MAVLink v2 start marker.
                buffer3.put((byte) -3);
                buffer3.put((byte) length2);
                // The incompatibility and compatibility flag bytes are written as zero.
                buffer3.put((byte) 0);
                buffer3.put((byte) 0);
                buffer3.put(mavFrame.getSequence_w2LRezQ());
                buffer3.put(mavFrame.getSystemId_w2LRezQ());
                buffer3.put(mavFrame.getComponentId_w2LRezQ());
                int id_pVg5ArA = ((MavMessage) mavFrame.getMessage()).getInstanceCompanion().getId_pVg5ArA();
                // The v2 message id takes three bytes, lowest byte first. Id 300 (0x12C) is
                // written as 0x2C, 0x01, 0x00.
                buffer3.put((byte) (id_pVg5ArA & 255));
                buffer3.put((byte) ((id_pVg5ArA >>> 8) & 255));
                buffer3.put((byte) ((id_pVg5ArA >>> 16) & 255));
                // Only the first length2 bytes of the payload are copied, matching the length byte
                // written above.
                buffer3.put(payload2, 0, length2);
                buffer3.putShort(mavFrame.getChecksum_Mh2AYeg());
                if (mavFrameV2.isSigned()) {
                    buffer3.put(mavFrameV2.getSignature());
                }
                array2 = buffer3.array();
            }
            // Each record is the 8-byte timestamp followed by the frame. A 17-byte v1 frame gives
            // a 25-byte record.
            byte[] array3 = ByteBuffer.allocate(array.length + array2.length).put(array).put(array2).array();
            tLogSaver.writer.write(array3);
        }
        // This message type feeds both navigation and battery.
        if (message instanceof xn) {
            getNavigation().dispatch(systemId, componentId, message);
            getBattery().handleBatteryMessage(systemId, componentId, message);
        } else {
            boolean isGpsMessage = message instanceof x5.z_2;
            u8.g_2 meteorological = meteorologicalService;
            if (isGpsMessage || message instanceof k9_2 || message instanceof g7_2 || message instanceof u7_2
                    || message instanceof i7_2 || message instanceof e6.e_2) {
                getGps().handleMessage(systemId, componentId, message);
                // This type is also handed to the meteorological controller, after GPS handling.
                if (message instanceof u7_2) {
                    ((MeteorologicalController) meteorological.getValue()).onMessage(systemId, componentId, message);
                }
            } else if (message instanceof a6.g_2 || message instanceof hn || message instanceof v0_2
                    || message instanceof y0_2) {
                getBattery().handleBatteryMessage(systemId, componentId, message);
            } else if (message instanceof x5.d0_2 || message instanceof op || message instanceof vl
                    || message instanceof xl || message instanceof pk) {
                CommandBus commandBus = getCommandBus();
                if (message instanceof vl) {
                    // Each listener gets its own new instance built from the received fields. What
                    // it is handed is never the message that the other listeners see.
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        vl imu = (vl) message;
                        tl builder = new tl(0);
                        int time = imu.a;
                        switch (0) {
                            case 0:
                                builder.a = time;
                                break;
                            default:
                                builder.a = time;
                                break;
                        }
                        short xacc = imu.b;
                        switch (0) {
                            case 0:
                                builder.b = xacc;
                                break;
                            default:
                                builder.b = xacc;
                                break;
                        }
                        short yacc = imu.c;
                        switch (0) {
                            case 0:
                                builder.c = yacc;
                                break;
                            default:
                                builder.c = yacc;
                                break;
                        }
                        short zacc = imu.d;
                        switch (0) {
                            case 0:
                                builder.d = zacc;
                                break;
                            default:
                                builder.d = zacc;
                                break;
                        }
                        short xgyro = imu.e;
                        switch (0) {
                            case 0:
                                builder.e = xgyro;
                                break;
                            default:
                                builder.e = xgyro;
                                break;
                        }
                        short ygyro = imu.f;
                        switch (0) {
                            case 0:
                                builder.f = ygyro;
                                break;
                            default:
                                builder.f = ygyro;
                                break;
                        }
                        short zgyro = imu.g;
                        switch (0) {
                            case 0:
                                builder.g = zgyro;
                                break;
                            default:
                                builder.g = zgyro;
                                break;
                        }
                        short xmag = imu.h;
                        switch (0) {
                            case 0:
                                builder.h = xmag;
                                break;
                            default:
                                builder.h = xmag;
                                break;
                        }
                        short ymag = imu.i;
                        switch (0) {
                            case 0:
                                builder.i = ymag;
                                break;
                            default:
                                builder.i = ymag;
                                break;
                        }
                        short zmag = imu.j;
                        switch (0) {
                            case 0:
                                builder.j = zmag;
                                break;
                            default:
                                builder.j = zmag;
                                break;
                        }
                        short temperature = imu.k;
                        switch (0) {
                            case 0:
                                builder.k = temperature;
                                break;
                            default:
                                builder.k = temperature;
                                break;
                        }
                        listener.onScaledImu(new vl(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h, builder.i, builder.j, builder.k));
                    }
                } else if (message instanceof xl) {
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        xl imu = (xl) message;
                        tl builder = new tl(1);
                        int time = imu.a;
                        switch (1) {
                            case 0:
                                builder.a = time;
                                break;
                            default:
                                builder.a = time;
                                break;
                        }
                        short xacc = imu.b;
                        switch (1) {
                            case 0:
                                builder.b = xacc;
                                break;
                            default:
                                builder.b = xacc;
                                break;
                        }
                        short yacc = imu.c;
                        switch (1) {
                            case 0:
                                builder.c = yacc;
                                break;
                            default:
                                builder.c = yacc;
                                break;
                        }
                        short zacc = imu.d;
                        switch (1) {
                            case 0:
                                builder.d = zacc;
                                break;
                            default:
                                builder.d = zacc;
                                break;
                        }
                        short xgyro = imu.e;
                        switch (1) {
                            case 0:
                                builder.e = xgyro;
                                break;
                            default:
                                builder.e = xgyro;
                                break;
                        }
                        short ygyro = imu.f;
                        switch (1) {
                            case 0:
                                builder.f = ygyro;
                                break;
                            default:
                                builder.f = ygyro;
                                break;
                        }
                        short zgyro = imu.g;
                        switch (1) {
                            case 0:
                                builder.g = zgyro;
                                break;
                            default:
                                builder.g = zgyro;
                                break;
                        }
                        short xmag = imu.h;
                        switch (1) {
                            case 0:
                                builder.h = xmag;
                                break;
                            default:
                                builder.h = xmag;
                                break;
                        }
                        short ymag = imu.i;
                        switch (1) {
                            case 0:
                                builder.i = ymag;
                                break;
                            default:
                                builder.i = ymag;
                                break;
                        }
                        short zmag = imu.j;
                        switch (1) {
                            case 0:
                                builder.j = zmag;
                                break;
                            default:
                                builder.j = zmag;
                                break;
                        }
                        short temperature = imu.k;
                        switch (1) {
                            case 0:
                                builder.k = temperature;
                                break;
                            default:
                                builder.k = temperature;
                                break;
                        }
                        listener.onScaledImu2(new xl(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h, builder.i, builder.j, builder.k));
                    }
                } else if (message instanceof pk) {
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        pk rawImu = (pk) message;
                        long time = rawImu.a;
                        short xacc = rawImu.b;
                        short yacc = rawImu.c;
                        short zacc = rawImu.d;
                        short xgyro = rawImu.e;
                        short ygyro = rawImu.f;
                        short zgyro = rawImu.g;
                        short xmag = rawImu.h;
                        short ymag = rawImu.i;
                        short zmag = rawImu.j;
                        byte id = rawImu.k;
                        short temperature = rawImu.l;
                        listener.onRawImu(new pk(time, xacc, yacc, zacc, xgyro, ygyro, zgyro, xmag, ymag, zmag, id, temperature));
                    }
                } else if (message instanceof x5.d0_2) {
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        x5.d0_2 attitude = (x5.d0_2) message;
                        int time = attitude.a;
                        float roll = attitude.b;
                        float pitch = attitude.c;
                        float yaw = attitude.d;
                        float rollSpeed = attitude.e;
                        float pitchSpeed = attitude.f;
                        float yawSpeed = attitude.g;
                        listener.onAttitude(new x5.d0_2(time, roll, pitch, yaw, rollSpeed, pitchSpeed, yawSpeed));
                    }
                    // wrap yaw into (-π, π] and convert it to a 0..360 degree heading
                    float yaw = ((x5.d0_2) message).d;
                    // The loops run only inside ±20π, which keeps them to about ten steps each.
                    // Outside that range a single remainder by π is taken, and a negative result
                    // is shifted up by π, so it lands in [0, π).
                    if (yaw > (-20) * 3.1415927f && yaw < 20 * 3.1415927f) {
                        while (yaw > 3.1415927f) {
                            yaw -= 6.2831855f;
                        }
                        while (yaw <= -3.1415927f) {
                            yaw += 6.2831855f;
                        }
                    } else {
                        yaw %= 3.1415927f;
                        if (yaw != 0.0f && Math.signum(yaw) != Math.signum(3.1415927f)) {
                            yaw += 3.1415927f;
                        }
                    }
                    // 57.29578 is 180/π, the number of degrees per radian. A yaw of -π/2 gives
                    // -90, which becomes 270 below.
                    float degrees = yaw * 57.29578f;
                    if (degrees < 0.0f) {
                        degrees += 360.0f;
                    }
                    // The cast truncates, so 359.9 degrees becomes heading 359.
                    int heading = (int) degrees;
                    // Heading listeners are the same command bus listeners, and they are called
                    // only after all of them have received the attitude.
                    Iterator iterator = commandBus.getListeners().iterator();
                    while (iterator.hasNext()) {
                        ((SystemEventListener) iterator.next()).onHeading(heading);
                    }
                } else if (message instanceof op) {
                    for (SystemEventListener listener : (CopyOnWriteArrayList<SystemEventListener>) commandBus.getListeners()) {
                        op vibration = (op) message;
                        long time = vibration.a;
                        float vibrationX = vibration.b;
                        float vibrationY = vibration.c;
                        float vibrationZ = vibration.d;
                        int clipping0 = vibration.e;
                        int clipping1 = vibration.f;
                        int clipping2 = vibration.g;
                        listener.onVibration(new op(time, vibrationX, vibrationY, vibrationZ, clipping0, clipping1, clipping2));
                    }
                }
            } else if (message instanceof mp) {
                // This type feeds both navigation and GPS.
                getNavigation().dispatch(systemId, componentId, message);
                getGps().handleMessage(systemId, componentId, message);
            } else if (message instanceof em) {
                PressureListenerHub pressureHub = (PressureListenerHub) pressureService.getValue();
                if (message instanceof em) {
                    for (ViewModelRef viewModelRef : (CopyOnWriteArrayList<ViewModelRef>) pressureHub.getListeners()) {
                        em received = (em) message;
                        em scaledPressure = new em(received.a, received.b, received.c, received.d, received.e);
                        Logger.log(logger, "onScaledPressure, scaledPressure: " + scaledPressure, "FlyControlViewModel", 4);
                        MutableStateFlow state = viewModelRef.viewModel.scaledPressureState;
                        Object current;
                        // Each view model's pressure state is swapped to a fresh copy of the
                        // reading, and the swap is retried until it succeeds.
                        do {
                            Object value1;
                            current = value1 = state.getValue();
                            em previous = (em) value1;
                        } while (!state.j(current, scaledPressure));
                    }
                }
            } else if (message instanceof d6.c_2) {
                VehicleState vehicleState = getHeartbeat();
                boolean isHeartbeat = message instanceof d6.c_2;
                if (isHeartbeat) {
                    d6.c_2 heartbeat = (d6.c_2) message;
                    MavEnumValue type = heartbeat.a;
                    int value_pVg5ArA = type.getValue_pVg5ArA();
                    d6.m_2 quadrotor = d6.m_2.QUADROTOR;
                    // Only these vehicle types update the heartbeat state and notify heartbeat
                    // listeners. A heartbeat from any other type still reaches the gripper,
                    // illuminator, camera, gimbal and meteorological handlers below.
                    if (value_pVg5ArA == quadrotor.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.FIXED_WING.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.GROUND_ROVER.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.SURFACE_BOAT.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.HELICOPTER.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.HEXAROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.OCTOROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.TRICOPTER.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.VTOL_TAILSITTER_DUOROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.VTOL_TAILSITTER_QUADROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.VTOL_TILTROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.VTOL_FIXEDROTOR.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.VTOL_TAILSITTER.getValue_pVg5ArA()
                            || type.getValue_pVg5ArA() == d6.m_2.VTOL_TILTWING.getValue_pVg5ArA()) {
                        // The first accepted heartbeat fixes the target system id. It stays set
                        // until setConnected(false) clears it.
                        if (VehicleTarget.systemId == null) {
                            VehicleTarget.systemId = new u8.t_2(systemId);
                        }
                        d6.m_2 parsedType = d6.l_2.a(type.getValue_pVg5ArA());
                        // An unrecognised type value falls back to QUADROTOR.
                        d6.m_2 vehicleType = parsedType != null ? parsedType : quadrotor;
                        HeartbeatState heartbeatState = vehicleState.heartbeatState;
                        heartbeatState.vehicleType = vehicleType;
                        d6.e_2 autopilot = d6.d_2.a(heartbeat.b.getValue_pVg5ArA());
                        // An unrecognised autopilot value is treated as ArduPilot.
                        if (autopilot == null) {
                            autopilot = d6.e_2.ARDUPILOTMEGA;
                        }
                        heartbeatState.autopilot = autopilot;
                        MavBitmaskValue mavModeFlag = heartbeat.c;
                        int value_pVg5ArA3 = mavModeFlag.getValue_pVg5ArA();
                        d6.i_2 customModeFlag = d6.i_2.CUSTOM_MODE_ENABLED;
                        // Each flag is true only when every bit of its mask is present in the base
                        // mode.
                        heartbeatState.customModeEnabled = (value_pVg5ArA3 & customModeFlag.getValue_pVg5ArA()) == customModeFlag.getValue_pVg5ArA();
                        int value_pVg5ArA4 = mavModeFlag.getValue_pVg5ArA();
                        d6.i_2 testFlag = d6.i_2.TEST_ENABLED;
                        heartbeatState.testEnabled = (value_pVg5ArA4 & testFlag.getValue_pVg5ArA()) == testFlag.getValue_pVg5ArA();
                        int value_pVg5ArA5 = mavModeFlag.getValue_pVg5ArA();
                        d6.i_2 autoFlag = d6.i_2.AUTO_ENABLED;
                        heartbeatState.autoEnabled = (value_pVg5ArA5 & autoFlag.getValue_pVg5ArA()) == autoFlag.getValue_pVg5ArA();
                        int value_pVg5ArA6 = mavModeFlag.getValue_pVg5ArA();
                        d6.i_2 guidedFlag = d6.i_2.GUIDED_ENABLED;
                        heartbeatState.guidedEnabled = (value_pVg5ArA6 & guidedFlag.getValue_pVg5ArA()) == guidedFlag.getValue_pVg5ArA();
                        int value_pVg5ArA7 = mavModeFlag.getValue_pVg5ArA();
                        d6.i_2 stabilizeFlag = d6.i_2.STABILIZE_ENABLED;
                        heartbeatState.stabilizeEnabled = (value_pVg5ArA7 & stabilizeFlag.getValue_pVg5ArA()) == stabilizeFlag.getValue_pVg5ArA();
                        int value_pVg5ArA8 = mavModeFlag.getValue_pVg5ArA();
                        d6.i_2 hilFlag = d6.i_2.HIL_ENABLED;
                        heartbeatState.hilEnabled = (value_pVg5ArA8 & hilFlag.getValue_pVg5ArA()) == hilFlag.getValue_pVg5ArA();
                        int value_pVg5ArA9 = mavModeFlag.getValue_pVg5ArA();
                        d6.i_2 manualInputFlag = d6.i_2.MANUAL_INPUT_ENABLED;
                        heartbeatState.manualInputEnabled = (value_pVg5ArA9 & manualInputFlag.getValue_pVg5ArA()) == manualInputFlag.getValue_pVg5ArA();
                        int value_pVg5ArA10 = mavModeFlag.getValue_pVg5ArA();
                        d6.i_2 armedFlag = d6.i_2.SAFETY_ARMED;
                        heartbeatState.armed = (value_pVg5ArA10 & armedFlag.getValue_pVg5ArA()) == armedFlag.getValue_pVg5ArA();
                        int customMode = heartbeat.d;
                        heartbeatState.customMode = customMode;
                        heartbeatState.baseMode = mavModeFlag.getValue_pVg5ArA();
                        // Mode names are resolved only while CUSTOM_MODE_ENABLED is set. Otherwise
                        // flightMode and the mode name keep the values from an earlier heartbeat.
                        if (heartbeatState.customModeEnabled) {
                            d6.m_2 stateType = heartbeatState.vehicleType;
                            d6.e_2 stateAutopilot = heartbeatState.autopilot;
                            heartbeatState.flightMode = FlightModeResolver.resolve(customMode, stateAutopilot, stateType);
                            switch (stateAutopilot) {
                                case ARDUPILOTMEGA:
                                    switch (stateType) {
                                        case QUADROTOR:
                                        case HELICOPTER:
                                        case TRICOPTER:
                                        case HEXAROTOR:
                                        case OCTOROTOR:
                                            {
                                                w5.e0_2 copterMode = w5.d0_2.a(customMode);
                                                // A custom mode with no matching copter mode leaves
                                                // the mode name as it was.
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
                                                a5_2 planeMode = z4_2.a(customMode);
                                                if (planeMode != null) {
                                                    // Names that kotlin.text.d0_2.R0 matches against
                                                    // FLY_BY_WIRE_A and FLY_BY_WIRE_B are shown as FBWA
                                                    // and FBWB. Any other plane mode keeps its enum
                                                    // name.
                                                    heartbeatState.setModeName(kotlin.text.d0_2.R0(planeMode.name(), "FLY_BY_WIRE_A", true) ? "FBWA"
                                                            : kotlin.text.d0_2.R0(planeMode.name(), "FLY_BY_WIRE_B", true)
                                                            ? "FBWB" : planeMode.name());
                                                }
                                                break;
                                            }
                                        case GROUND_ROVER:
                                            {
                                                q5_2 roverMode = p5_2.a(customMode);
                                                if (roverMode != null) {
                                                    heartbeatState.setModeName(roverMode.name());
                                                }
                                                break;
                                            }
                                        case ANTENNA_TRACKER:
                                            {
                                                i6_2 trackerMode = h6_2.a(customMode);
                                                if (trackerMode != null) {
                                                    heartbeatState.setModeName(trackerMode.name());
                                                }
                                                break;
                                            }
                                        case SUBMARINE:
                                            {
                                                g6_2 subMode = f6_2.a(customMode);
                                                if (subMode != null) {
                                                    heartbeatState.setModeName(subMode.name());
                                                }
                                                break;
                                            }
                                        default:
                                            break;
                                    }
                                    break;
                                case PX4:
                                    {
                                        heartbeatState.setModeName(Px4ModeLookup.fromCustomMode(customMode).name());
                                        break;
                                    }
                                default:
                                    // Any autopilot other than ArduPilot or PX4 gets no mode name,
                                    // only a log entry at level 6.
                                    Logger.log(logger, "unsupported autopilot: " + stateAutopilot, null, 6);
                                    break;
                            }
                        }
                        // Listeners run only after every field is updated, and all of them receive
                        // the same HeartbeatState instance.
                        Iterator iterator = ((CopyOnWriteArrayList) vehicleState.listeners.getValue()).iterator();
                        while (iterator.hasNext()) {
                            ((HeartbeatListener) iterator.next()).onHeatBeat(heartbeatState);
                        }
                    }
                }
                GripperController gripper = (GripperController) gripperService.getValue();
                // The labelled block lets each scan leave early. The update below runs only when
                // some known gripper has this system id and some known gripper has this component
                // id.
                gripperCheck: {
                    if (isHeartbeat) {
                        List devices = gripper.devices;
                        // An empty device list skips the update.
                        if (!(devices instanceof Collection) || !devices.isEmpty()) {
                            Iterator iterator = devices.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break gripperCheck;
                                }
                            } while (((GripperDevice) iterator.next()).systemId != systemId);
                            List knownDevices = gripper.devices;
                            if (!(knownDevices instanceof Collection) || !knownDevices.isEmpty()) {
                                Iterator iterator1 = knownDevices.iterator();
                                do {
                                    if (!iterator1.hasNext()) {
                                        break gripperCheck;
                                    }
                                } while (((GripperDevice) iterator1.next()).componentId != componentId);
                                GripperDevice gripperDevice = new GripperDevice(systemId, componentId);
                                Set connectedDevices = gripper.connectedDevices;
                                // connectedDevices only grows here. Nothing in this method removes
                                // entries.
                                connectedDevices.add(gripperDevice);
                                for (FpvViewModelHolder holder : (CopyOnWriteArrayList<FpvViewModelHolder>) gripper.listeners.getValue()) {
                                    // Each listener works from a list copy of the connected set,
                                    // taken at this point.
                                    List gripperList = kotlin.collections.y_2.r4(connectedDevices);
                                    ArrayList matchedSettings = new ArrayList<>();
                                    FpvViewModel fpvViewModel = holder.viewModel;
                                    for (DeviceSetting setting : (Iterable<DeviceSetting>) fpvViewModel.missionItemsMutable.getValue()) {
                                        if (gripperList.isEmpty()) {
                                            continue;
                                        }
                                        for (GripperDevice device : (List<GripperDevice>) gripperList) {
                                            // Setting ids are narrowed to byte before comparing,
                                            // so ids above 127 match the signed ids taken from the
                                            // frame. For example, 200 becomes (byte) -56.
                                            if ((byte) setting.systemId == device.systemId && (byte) setting.componentId == device.componentId) {
                                                matchedSettings.add(setting);
                                                break;
                                            }
                                        }
                                    }
                                    MutableStateFlow missionItemsState;
                                    Object current;
                                    // The swap is retried until it succeeds. The state is then
                                    // replaced by matchedSettings, so it holds only settings that
                                    // match a connected gripper.
                                    do {
                                        missionItemsState = fpvViewModel.missionItemsState;
                                        Object value1;
                                        current = value1 = missionItemsState.getValue();
                                        List previous = (List) value1;
                                    } while (!missionItemsState.j(current, matchedSettings));
                                }
                            }
                        }
                    }
                }
                getIlluminator().onMessage(systemId, componentId, message);
                getCamera().handleMessage(systemId, componentId, message);
                getGimbal().handleMessage(systemId, componentId, message);
                ((MeteorologicalController) meteorological.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof ng || message instanceof qg || message instanceof vf || message instanceof eg
                    || message instanceof lg || message instanceof bg || message instanceof jg) {
                getMission().onMessage(systemId, componentId, message);
            } else if (message instanceof ln) {
                getNavigation().dispatch(systemId, componentId, message);
                getCommand().handleMessage(systemId, componentId, message);
                AirspeedMicroservice airspeed = (AirspeedMicroservice) airspeedService.getValue();
                if (message instanceof ln) {
                    String text = ((ln) message).b;
                    // Calibration completion is detected from the status text alone. Every message
                    // that passes both checks, against "Airspeed" and against "calibrated", starts
                    // a separate CalibrationCompleteTask in the airspeed scope.
                    if (kotlin.text.d0_2.T0(text, "Airspeed") && kotlin.text.d0_2.T0(text, "calibrated")) {
                        CalibrationCompleteTask calibrationTask = new CalibrationCompleteTask(airspeed, null);
                        kotlinx.coroutines.i0_2.B(airspeed.scope, null, null, calibrationTask, 3);
                    }
                }
            } else if (message instanceof h8_2) {
                BatteryStatusHub batteryStatusHub = (BatteryStatusHub) batteryStatusService.getValue();
                if (message instanceof h8_2) {
                    Iterator iterator = ((CopyOnWriteArrayList) batteryStatusHub.listeners.getValue()).iterator();
                    if (iterator.hasNext()) {
                        androidx.activity.b_2.A(iterator.next());
                        h8_2 msgs = (h8_2) message;
                        f8_2 builder = new f8_2();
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
                        new h8_2(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h, builder.i, builder.j, builder.k, builder.l,
                                builder.m, builder.n, builder.o, builder.p, builder.q, builder.r, builder.s, builder.t, builder.u, builder.v, builder.w, modeValue, y1,
                                z1, b1);
                        throw null;
                    }
                }
            } else if (message instanceof h3_2) {
                getCommand().handleMessage(systemId, componentId, message);
            } else if (message instanceof e6.c_2) {
                // Only the version reported by autopilot component 1 is stored. A camera
                // component's version goes to the camera controller, and versions from any other
                // component are ignored.
                if (componentId == (byte) d6.g_2.MAV_COMP_ID_AUTOPILOT1.getValue_pVg5ArA()) {
                    e6.c_2 received = (e6.c_2) message;
                    e6.a_2 report = new e6.a_2();
                    MavBitmaskValue capabilities = MavBitmaskValue.Companion.fromValue_WZ4Q5Ns(0);
                    kotlin.collections.a0_2 emptyList = kotlin.collections.a0_2.INSTANCE;
                    report.e = emptyList;
                    report.f = emptyList;
                    report.g = emptyList;
                    report.a = received.b;
                    report.b = received.c;
                    report.c = received.d;
                    report.d = received.e;
                    report.e = received.f;
                    report.f = received.g;
                    report.g = received.h;
                    report.h = received.i;
                    report.i = received.j;
                    report.j = received.k;
                    List uid2 = received.l;
                    // The stored version is built with a zero capability bitmask instead of the
                    // received one. The remaining fields are copied from the message.
                    this.autopilotVersion = new e6.c_2(capabilities, report.a, report.b, report.c, report.d, report.e, report.f, report.g, report.h, report.i, report.j, uid2);
                    ParameterController parameter = getParameter();
                    e6.c_2 version = this.autopilotVersion;
                    parameter.autopilotVersion = version;
                    // The parameter controller receives the same version object. Its firmware is
                    // refreshed from its own config, not from this message.
                    parameter.firmware = parameter.config.device.firmware;
                } else if (componentId == (byte) d6.g_2.MAV_COMP_ID_CAMERA.getValue_pVg5ArA()) {
                    getCamera().handleMessage(systemId, componentId, message);
                }
            } else if (message instanceof tj) {
                ParameterController parameter = getParameter();
                if (message instanceof tj) {
                    u9.f_2 dispatcher = r0_2.a;
                    // Each parameter message is handled in its own coroutine, on a scope newly
                    // made by the same call that built this.scope rather than on this.scope
                    // itself.
                    kotlinx.coroutines.i0_2.B(kotlinx.coroutines.i0_2.c(u9.e_2.c), null, null,
                            new ParamMessageHandler(parameter, message, null), 3);
                }
            } else if (message instanceof o6_2) {
                getNavigation().dispatch(systemId, componentId, message);
            } else if (message instanceof nn) {
                getStorage().onMessage(systemId, componentId, message);
                getCamera().handleMessage(systemId, componentId, message);
            } else if (message instanceof i1_2 || message instanceof o1_2 || message instanceof k1_2
                    || message instanceof x5.e1_2 || message instanceof g1_2) {
                getCamera().handleMessage(systemId, componentId, message);
            } else if (message instanceof cb_2 || message instanceof o3_2) {
                ((AuxiliaryMessageHub) auxiliaryHubService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof vk) {
                ((StatusMessageHub) statusService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof l2_2 || message instanceof cp || message instanceof yo
                    || message instanceof w5.o1_2 || message instanceof w1_2 || message instanceof a6.e_2
                    || message instanceof y1_2) {
                ((EscController) escService.getValue()).handleMessage(systemId, componentId, message);
            } else if (message instanceof ph || message instanceof p4_2) {
                ((SensorMessageHub) sensorService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof h5_2) {
                getNavigation().dispatch(systemId, componentId, message);
            } else if (message instanceof io_2) {
                getNavigation().dispatch(systemId, componentId, message);
            } else if (message instanceof go) {
                go terrainReport = (go) message;
                // A terrain report is logged and dispatched only when terrainReport.a and
                // terrainReport.b are both nonzero. Otherwise it is dropped without a log entry.
                if (terrainReport.a != 0 && terrainReport.b != 0) {
                    androidx.fragment.app.u_2.s("TerrainReport: ", message, logger, "TerrainFile", 4);
                    getNavigation().dispatch(systemId, componentId, message);
                }
            } else if (message instanceof ka_2 || message instanceof ia_2) {
                ((LogDownloadController) logService.getValue()).handleMessage(systemId, componentId, message);
            } else if (message instanceof mm) {
                ((ServoController) servoService.getValue()).handleMessage(systemId, componentId, message);
            } else if (message instanceof s5_2) {
                ((MavFtpController) ftpService.getValue()).onMessage(systemId, componentId, message);
            } else if (message instanceof s9_2 || message instanceof s6_2 || message instanceof c6_2 || message instanceof k6_2) {
                getIlluminator().onMessage(systemId, componentId, message);
                getCamera().handleMessage(systemId, componentId, message);
                getGimbal().handleMessage(systemId, componentId, message);
            } else if (message instanceof a7_2 || message instanceof s6_2 || message instanceof g2_2) {
                androidx.fragment.app.u_2.s("gimbal message: ", message, logger, "GimbalController", 4);
            } else if (message instanceof dl) {
                ((MeteorologicalController) meteorological.getValue()).onMessage(systemId, componentId, message);
            }
        }
    }

    public final CommandBus getCommandBus() {
        return (CommandBus) this.commandBus.getValue();
    }

    public final BatteryController getBattery() {
        return (BatteryController) this.batteryService.getValue();
    }

    public final CameraController getCamera() {
        return (CameraController) this.cameraService.getValue();
    }

    public final CommandController getCommand() {
        return (CommandController) this.commandService.getValue();
    }

    public final MavlinkListenerHub getNavigation() {
        return (MavlinkListenerHub) this.navigationService.getValue();
    }

    public final GimbalController getGimbal() {
        return (GimbalController) this.gimbalService.getValue();
    }

    public final GpsController getGps() {
        return (GpsController) this.gpsService.getValue();
    }

    public final VehicleState getHeartbeat() {
        return (VehicleState) this.heartbeatService.getValue();
    }

    public final IlluminatorController getIlluminator() {
        return (IlluminatorController) this.illuminatorService.getValue();
    }

    public final MissionController getMission() {
        return (MissionController) this.missionService.getValue();
    }

    public final ParameterController getParameter() {
        return (ParameterController) this.parameterService.getValue();
    }

    public final StorageController getStorage() {
        return (StorageController) this.storageService.getValue();
    }

    /**
     * Only the command, mission and parameter controllers receive the link.
     */
    public final void setLink(FlyControlClientBase link) {
        CommandController command = getCommand();
        command.link = link;
        MissionController mission = getMission();
        mission.link = link;
        ParameterController parameter = getParameter();
        parameter.link = link;
    }

    /**
     * Runs the connect or disconnect steps for each service in turn. On disconnect it also clears
     * the target system id and resets the stored autopilot version.
     */
    public void setConnected(String systemName, boolean connected) {
        GpsController gps = getGps();
        if (connected) {
            gps.requestHomePosition();
        }
        ParameterController parameter = getParameter();
        // Parameter progress listeners are reset to 0 on both connect and disconnect.
        Iterator iterator = ((CopyOnWriteArrayList) parameter.progressListeners.getValue()).iterator();
        while (iterator.hasNext()) {
            ((FloatListener) iterator.next()).onValue(0.0f);
        }
        if (connected) {
            parameter.reset();
        }
        CameraController camera = getCamera();
        if (!connected) {
            s1_2 infoJob = camera.infoJob;
            if (infoJob != null) {
                infoJob.b(null);
            }
            camera.infoJob = null;
            s1_2 statusJob = camera.statusJob;
            if (statusJob != null) {
                statusJob.b(null);
            }
            camera.statusJob = null;
            camera.cameraInfo.k(null);
            s1_2 storageJob = camera.storageJob;
            if (storageJob != null) {
                storageJob.b(null);
            }
            camera.storageJob = null;
            camera.captureStatus.k(null);
        } else {
            // Any running info poll is cancelled before a new one starts, so repeated connects
            // keep a single poller.
            s1_2 infoJob = camera.infoJob;
            if (infoJob != null) {
                infoJob.b(null);
            }
            CameraInfoPoller cameraInfoPoller = new CameraInfoPoller(camera, null);
            camera.infoJob = kotlinx.coroutines.i0_2.B(camera.scope, null, null, cameraInfoPoller, 3);
        }
        StorageController storage = getStorage();
        if (!connected) {
            storage.storageInfo.k(null);
        }
        if (connected) {
            TLogSaver tLogSaver = this.telemetryLink;
            String systemName2 = this.systemName;
            // The tlog saver is created once, named from this.systemName. Later connects post an
            // initializer to the existing saver instead of creating a new one.
            if (tLogSaver == null) {
                this.telemetryLink = new TLogSaver(systemName2, this.telemetryStatus);
            } else {
                tLogSaver.post(new TelemetryInitializer(this, systemName2));
            }
            m3_2 versionRequest = new m3_2();
            // The target system comes from VehicleTarget, which the heartbeat handler sets.
            versionRequest.a = VehicleTarget.getSystemId();
            versionRequest.b = (byte) d6.g_2.MAV_COMP_ID_AUTOPILOT1.getValue_pVg5ArA();
            MavEnumValue.Companion companion = MavEnumValue.Companion;
            ub_2 requestMessage = ub_2.REQUEST_MESSAGE;
            versionRequest.b(companion.fromValue_WZ4Q5Ns(requestMessage.getValue_pVg5ArA()));
            // Param1 of REQUEST_MESSAGE carries the id of the requested message, passed as a
            // float.
            versionRequest.d = (float) VehicleTarget.unsignedToDouble(148);
            x5.o3_2 message = versionRequest.a();
            AutopilotVersionRequestTask versionTask = new AutopilotVersionRequestTask(this, message, null);
            kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
            kotlinx.coroutines.i0_2.B(coroutineScope, null, null, versionTask, 3);
            m3_2 cameraInfoRequest = new m3_2();
            cameraInfoRequest.a = VehicleTarget.getSystemId();
            cameraInfoRequest.b = (byte) d6.g_2.MAV_COMP_ID_CAMERA.getValue_pVg5ArA();
            cameraInfoRequest.b(companion.fromValue_WZ4Q5Ns(requestMessage.getValue_pVg5ArA()));
            cameraInfoRequest.d = (float) VehicleTarget.unsignedToDouble(259);
            x5.o3_2 message2 = cameraInfoRequest.a();
            kotlinx.coroutines.i0_2.B(coroutineScope, null, null, new CameraInfoRequestTask(this, message2, null), 3);
            // All three tasks run on this.scope, so release() cancels them when it cancels that
            // scope.
            kotlinx.coroutines.i0_2.B(coroutineScope, null, null, new PostConnectTask(this, null), 3);
        } else {
            TLogSaver tLogSaver2 = this.telemetryLink;
            if (tLogSaver2 != null) {
                tLogSaver2.post(new TelemetryStopper(this));
            }
            // Clearing the target lets the next accepted heartbeat set it again.
            VehicleTarget.systemId = null;
            this.autopilotVersion = new e6.c_2();
        }
    }

    /**
     * Detaches listeners and stops jobs one service at a time. The telemetry releaser is posted
     * last, after this.scope has been cancelled.
     */
    @Override
    public void release() {
        GpsController gps = getGps();
        gps.getHomeListeners().clear();
        gps.getPositionListeners().clear();
        CoroutineScopeKt.cancel(gps.scope, null);
        getBattery().getListeners().clear();
        getCommandBus().getListeners().clear();
        ((PressureListenerHub) this.pressureService.getValue()).getListeners().clear();
        MavlinkListenerHub navi = getNavigation();
        navi.getPositionListeners().clear();
        navi.getTerrainListeners().clear();
        navi.getHomeListeners().clear();
        navi.getStatusTextListeners().clear();
        navi.getVfrHudListeners().clear();
        CameraController camera = getCamera();
        s1_2 infoJob = camera.infoJob;
        if (infoJob != null) {
            infoJob.b(null);
        }
        camera.infoJob = null;
        s1_2 statusJob = camera.statusJob;
        if (statusJob != null) {
            statusJob.b(null);
        }
        camera.statusJob = null;
        s1_2 storageJob = camera.storageJob;
        if (storageJob != null) {
            storageJob.b(null);
        }
        camera.storageJob = null;
        // The camera scope is cancelled only after its three jobs have been cancelled and cleared.
        CoroutineScopeKt.cancel(camera.scope, null);
        camera.getListeners().clear();
        ((CopyOnWriteArrayList) ((AuxiliaryMessageHub) this.auxiliaryHubService.getValue()).listeners.getValue()).clear();
        ((StatusMessageHub) this.statusService.getValue()).getListeners().clear();
        EscController escController = (EscController) this.escService.getValue();
        escController.getListeners().clear();
        CanMavlinkLink canMavlinkLink = escController.canLink;
        if (canMavlinkLink != null) {
            canMavlinkLink.release();
        }
        ((SensorMessageHub) this.sensorService.getValue()).getListeners().clear();
        ((CopyOnWriteArrayList) ((GripperController) this.gripperService.getValue()).listeners
                .getValue()).clear();
        IlluminatorController illuminator = getIlluminator();
        s1_2 pollJob = illuminator.pollJob;
        if (pollJob != null) {
            pollJob.b(null);
        }
        s1_2 commandJob = illuminator.commandJob;
        if (commandJob != null) {
            commandJob.b(null);
        }
        illuminator.state.k(null);
        ((ActivationController) this.activationService.getValue()).getClass();
        LogDownloadController logDownloadController = (LogDownloadController) this.logService.getValue();
        FileReaderWriterHolder fileReaderWriterHolder = logDownloadController.fileHolder;
        if (fileReaderWriterHolder != null) {
            fileReaderWriterHolder.release();
        }
        logDownloadController.reset();
        ((ServoController) this.servoService.getValue()).getClass();
        ((MotorController) this.motorService.getValue()).getClass();
        // clientBase is released before the FTP upload session and its CAN link are closed below.
        MavlinkClient client = this.clientBase;
        if (client != null) {
            client.release();
        }
        MavFtpController mavFtpController = (MavFtpController) this.ftpService.getValue();
        FtpUploadSession ftpUploadSession = mavFtpController.session;
        if (ftpUploadSession != null) {
            ftpUploadSession.cancel();
        }
        // The upload session, job and CAN link fields are set to null after they are closed.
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
        getStorage().storageInfo.k(null);
        MeteorologicalController meteorologicalController = (MeteorologicalController) this.meteorologicalService.getValue();
        s1_2 meteorologicalJob = meteorologicalController.pollJob;
        if (meteorologicalJob != null) {
            meteorologicalJob.b(null);
        }
        meteorologicalController.data.k(null);
        // Cancelling this.scope also stops the version request, camera info request and
        // post-connect tasks started by setConnected.
        CoroutineScopeKt.cancel(this.scope, null);
        TLogSaver tLogSaver = this.telemetryLink;
        if (tLogSaver != null) {
            tLogSaver.post(new TelemetryReleaser(this));
        }
    }
}
