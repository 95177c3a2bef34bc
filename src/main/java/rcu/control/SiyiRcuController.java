/*
 * Talks to an RCU over a port using SIYI packets. The framing overrides either delegate to
 * RcuProtocol's shared codec or read bits from the second header byte. The constructor sets itself
 * as the parser's callback and sends four requests. The update and apply methods store decoded
 * values in fields and complete pending CompletableDeferreds on listener, which they cast to
 * RcuController or to the siyi SiyiRcuController. While listener is null, the values are only
 * stored.
 */
package rcu.control;

import app.rcu.decode.ConnectTypeLookup;
import biz.selrevio.core.rcu.controller.RcuEventSink;

import biz.selrevio.core.rcu.controller.RcuController;
import kotlinx.coroutines.CompletableDeferred;
import biz.selrevio.port.PortCommunication;
import biz.selrevio.protocol.camera.siyi.SiyiPacketCodec;
import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;
import biz.selrevio.protocol.manufacturer.siyi.SIYIPacket;
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion;
import biz.selrevio.protocol.bu.rcu.BaudRate;
import biz.selrevio.protocol.bu.rcu.ConnectType;
import biz.selrevio.protocol.bu.rcu.DataTransferType;
import biz.selrevio.protocol.bu.rcu.DeviceInfo;
import biz.selrevio.protocol.bu.rcu.DroneType;
import biz.selrevio.protocol.bu.rcu.FirmwareType;
import biz.selrevio.protocol.bu.rcu.RcuImtType;
import biz.selrevio.protocolwrer.ProtocolChannelHolder;

import java.util.LinkedHashMap;
import java.util.Map;



import protocol.OutgoingPacket;

public final class SiyiRcuController extends SIYIBaseProtocolWRer implements ProtocolChannelHolder, ParserCallback {
    public final RemoteControlParser host;
    public final SiyiProtocolVersion versionType;
    /**
     * Set only when a merge in updateDeviceInfo ends with a non-null rcuVer.
     */
    public DeviceInfo deviceInfo;
    /**
     * Partial device info kept while rcuVer is still null; set back to null once deviceInfo is
     * published.
     */
    private DeviceInfo receivedDeviceInfo;
    public SystemInfo systemInfo;
    /**
     * Transfer settings per kind, in insertion order. applyDataTransferInfo writes single entries;
     * setTelemetryEnabled can replace the whole map.
     */
    public LinkedHashMap<DataTransferType, DataTransferInfo> dataTransferInfos;
    /**
     * Read only in setTelemetryEnabled, where a null value leaves dataTransferInfos unchanged.
     */
    public Map<DataTransferType, DataTransferInfo> pendingParams;
    /**
     * Every deferred completion below checks this for null first and then casts it, so a sink of
     * the wrong type throws ClassCastException.
     */
    public RcuEventSink listener;

    public SiyiRcuController(RemoteControlParser host, PortCommunication port, SiyiProtocolVersion versionType) {
        super(host, port, 0L, 28);
        this.host = host;
        this.versionType = versionType;
        this.dataTransferInfos = new LinkedHashMap();
        // The callback is set before initBasicProtocol and initProtocols send anything.
        host.callback = this;
        // sendProtocol is called for command 22 first and then for the three packets of
        // initProtocols, making four requests in that order.
        initBasicProtocol();
        initProtocols();
    }

    /**
     * Discarding invalid bytes, validity checks, header search and header parsing all go to
     * RcuProtocol's shared codec.
     */
    @Override
    public final byte[] discardInvalid(byte[] data) {
        return RcuProtocol.codec.discardInvalid(data);
    }

    @Override
    public final boolean isValidPacket(byte[] protocolData) {
        return RcuProtocol.codec.isValidPacket(protocolData);
    }

    @Override
    public final byte[] findNextHeader(byte[] buff) {
        return RcuProtocol.codec.findNextHeader(buff);
    }

    /**
     * The byte is sign-extended before the shift, but masking with 7 keeps only bits 2 to 4.
     * Example: a second byte of 0x14 gives 5, and an array of one byte or none gives 0.
     */
    @Override
    public final int getHeadLength(byte[] headData) {
        // bits 2..4 of the second header byte
        return headData.length > 1 ? headData[1] >>> 2 & 7 : 0;
    }

    @Override
    public final int getDataLength(int index, byte[] headData) {
        // The position of the length field depends on the version, so the codec needs versionType
        // as well as index.
        return SiyiPacketCodec.parseDataLength(headData, index, this.versionType);
    }

    /**
     * A headCommand of 0 gives one byte less than the header length plus dataLength; any other
     * value gives the full sum. Example: with header length 10 and 4 data bytes, 0 gives 13 and 1
     * gives 14.
     */
    @Override
    public final int getPacketLength(int dataLength, int headCommand) {
        if (headCommand == 0) {
            return SiyiPacketCodec.headerLength(this.versionType) + dataLength - 1;
        }
        return SiyiPacketCodec.headerLength(this.versionType) + dataLength;
    }

    @Override
    public final long getExpectedHeader() {
        // Same head value, 170 (0xAA), that RcuProtocol.getHead reports.
        return 170L;
    }

    @Override
    public final long readHeader(byte[] headData) {
        return RcuProtocol.codec.parseHeader(headData);
    }

    @Override
    public final int getMinLength() {
        // The same header length is the minimum that needAck requires before it reads any flag.
        SiyiProtocolVersion versionType = this.versionType;
        return SiyiPacketCodec.headerLength(versionType);
    }

    /**
     * Bit 0 of the second byte is read only if the whole header is present. Example: with enough
     * bytes, head[1] = 0x05 gives true and 0x04 gives false; a short array gives false.
     */
    @Override
    public final boolean needAck(byte[] head) {
        SiyiProtocolVersion versionType = this.versionType;
        return head.length >= SiyiPacketCodec.headerLength(versionType) && (byte) (head[1] & 1) == 1;
    }

    /**
     * Builds a request with an empty body in the same way as the last two in initProtocols, with
     * commandId 22 instead. The constructor sends it before those three.
     */
    public final void initBasicProtocol() {
        SIYIPacket protocol = obtainProtocol();
        protocol.setData(null);
        protocol.isResponse = true;
        protocol.messageType = 16;
        protocol.commandId = 22;
        this.sendProtocol(protocol);
    }

    /**
     * Three packets go out in order. The first requests the device name and type (command 20).
     */
    public final void initProtocols() {
        RcuProtocol protocol = obtainProtocol();
        // prepareConnectTypeRequest sets the first packet's fields; the other two are set inline
        // below.
        rcutil.DataTransferRequestKt.prepareConnectTypeRequest(protocol);
        this.sendProtocol((SIYIPacket) protocol);
        // obtainProtocol may return a reused packet from receiveProtocol, so each field is
        // assigned again and setData(null) replaces any old body.
        SIYIPacket protocol2 = obtainProtocol();
        protocol2.setData(null);
        protocol2.isResponse = true;
        protocol2.messageType = 16;
        protocol2.commandId = 72;
        this.sendProtocol(protocol2);
        SIYIPacket protocol3 = obtainProtocol();
        protocol3.setData(null);
        protocol3.isResponse = true;
        protocol3.messageType = 16;
        protocol3.commandId = 36;
        this.sendProtocol(protocol3);
    }

    /**
     * The listener must be a manufacture.siyi.SiyiRcuController; any other RcuEventSink throws
     * ClassCastException here. Each deferred is read again from its field before complete is called.
     */
    public final void setTelemetryEnabled(boolean enabled) {
        // With no listener no deferred is touched, but the map update below still runs.
        RcuEventSink listener = this.listener;
        if (listener != null) {
            biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController controller = (biz.selrevio.core.rcu.controller.manufacture.siyi.SiyiRcuController) listener;
            CompletableDeferred<Boolean> paramRead = controller.getStartDeferred();
            // A deferred is completed only if it exists and is not yet completed, and all three
            // receive the same enabled value. A later call therefore cannot change a result that
            // is already set.
            if (paramRead != null && !paramRead.isCompleted()) {
                CompletableDeferred<Boolean> current = controller.getStartDeferred();
                if (current != null) {
                    current.complete(enabled);
                }
            }
            CompletableDeferred<Boolean> channelRead = controller.getStopDeferred();
            if (channelRead != null && !channelRead.isCompleted()) {
                CompletableDeferred<Boolean> current = controller.getStopDeferred();
                if (current != null) {
                    current.complete(enabled);
                }
            }
            CompletableDeferred<Boolean> bindReport = controller.getBindDeferred();
            if (bindReport != null && !bindReport.isCompleted()) {
                CompletableDeferred<Boolean> current = controller.getBindDeferred();
                if (current != null) {
                    current.complete(enabled);
                }
            }
        }

        // Only when enabled and pendingParams is non-null is dataTransferInfos replaced by the map
        // a copy of pendingParams. Otherwise the current map stays.
        if (enabled) {
            Map<DataTransferType, DataTransferInfo> params = this.pendingParams;
            if (params != null) {
                // The new map keeps pendingParams' iteration order, and later puts or removes on
                // pendingParams do not reach dataTransferInfos.
                this.dataTransferInfos = new LinkedHashMap<>(params);
            }
        }
    }

    /**
     * Stores info under kind, replacing any earlier entry. It then converts the raw codes to enums
     * and completes up to three listener deferreds: the connect-type request registered for that
     * kind, the baud-rate deferred and the drone-type deferred.
     */
    public final void applyDataTransferInfo(DataTransferType kind, DataTransferInfo info) {
        this.dataTransferInfos.put(kind, info);

        Integer baudRate = info.baudRate;
        // Code 1 gives 9600 and code 3 gives 57600; null and every other code, for example 2, give
        // 115200.
        BaudRate baudRate2 = baudRate != null && baudRate == 1 ? BaudRate.BAUD_9600 : (baudRate != null && baudRate == 3 ? BaudRate.BAUD_57600 : BaudRate.BAUD_115200);
        // Codes 6, 4, 3 and 7 map to four named drone types; any other code, for example 5,
        // becomes CUSTOM.
        DroneType droneType = info.droneType == 6 ? DroneType.PIX : (info.droneType == 4 ? DroneType.BOYING : (info.droneType == 3 ? DroneType.JIYI : (info.droneType == 7 ? DroneType.VKFLY : DroneType.CUSTOM)));

        RcuEventSink listener = this.listener;
        if (listener != null) {
            // Only a deferred registered under this kind is completed, and the map entry is left
            // in place.
            ConnectType connectType = ConnectTypeLookup.byValue(info.connectType);
            RcuController controller = (RcuController) listener;
            CompletableDeferred<ConnectType> result = controller.getConnectTypeRequests().get(kind);
            if (result != null) {
                result.complete(connectType);
            }
        }

        // The baud-rate and drone-type deferreds are not keyed by kind, so info for any kind
        // completes them.
        RcuEventSink baudRateListener = this.listener;
        if (baudRateListener != null) {
            RcuController controller = (RcuController) baudRateListener;
            CompletableDeferred deferred = controller.getBaudRateDeferred();
            if (deferred != null) {
                deferred.complete(baudRate2);
            }
        }

        RcuEventSink droneTypeListener = this.listener;
        if (droneTypeListener != null) {
            RcuController controller = (RcuController) droneTypeListener;
            CompletableDeferred deferred = controller.getDroneTypeDeferred();
            if (deferred != null) {
                deferred.complete(droneType);
            }
        }
    }

    /**
     * Each call replaces systemInfo with a new object instead of changing the old one, so a
     * reference taken earlier keeps its values. lan2PwmMode may be null.
     */
    public final void updateSystemInfo(int bindingState, int language, int throttle, int stickMode, int channel15Mode, Integer lan2PwmMode) {
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.bindingState = bindingState;
        systemInfo.language = language;
        systemInfo.throttle = throttle;
        systemInfo.stickMode = stickMode;
        systemInfo.channel15Mode = channel15Mode;
        systemInfo.lan2PwmMode = lan2PwmMode;
        this.systemInfo = systemInfo;
    }

    /**
     * Written for the rebuild (the parser's call of it was left as an outline): stores what one
     * reply carries of the device info (command 20: name and type, 36: date, 72: versions, models,
     * firmware types). A field whose bit is set in keepMask (bit 0 deviceName ... bit 14
     * skyEndBootloader, in DeviceInfo's order) keeps its value. Until the versions are known the
     * fields are gathered in receivedDeviceInfo, since RcuController hands a non-null deviceInfo out as
     * the controller's whole device info (the date's request may be answered before the versions');
     * then a new DeviceInfo replaces deviceInfo and the listener's pending device-info request is completed.
     */
    public final void updateDeviceInfo(String deviceName, String deviceType, String rcuVer, String skyEndVer, String rcuImtVer,
            RcuImtType rcuImtType, String skyEndImtVer, Long date, String rcuImtModel, String rcuModel, String skyEndModel,
            FirmwareType rcuFirmwareType, FirmwareType skyFirmwareType, String rcuBootloader, String skyEndBootloader, int keepMask) {
        // Kept fields come from deviceInfo once it is set, otherwise from the partial
        // receivedDeviceInfo, otherwise from an empty DeviceInfo. Example: keepMask 3 keeps the
        // old deviceName and deviceType and takes every other field from the arguments.
        DeviceInfo old = this.deviceInfo != null ? this.deviceInfo
                : this.receivedDeviceInfo != null ? this.receivedDeviceInfo : new DeviceInfo();
        DeviceInfo info = new DeviceInfo(
                (keepMask & 1) != 0 ? old.getDeviceName() : deviceName,
                (keepMask & 2) != 0 ? old.getDeviceType() : deviceType,
                (keepMask & 4) != 0 ? old.getRcuVer() : rcuVer,
                (keepMask & 8) != 0 ? old.getSkyEndVer() : skyEndVer,
                (keepMask & 16) != 0 ? old.getRcuImtVer() : rcuImtVer,
                (keepMask & 32) != 0 ? old.getRcuImtType() : rcuImtType,
                (keepMask & 64) != 0 ? old.getSkyEndImtVer() : skyEndImtVer,
                (keepMask & 128) != 0 ? old.getDate() : date,
                (keepMask & 256) != 0 ? old.getRcuImtModel() : rcuImtModel,
                (keepMask & 512) != 0 ? old.getRcuModel() : rcuModel,
                (keepMask & 1024) != 0 ? old.getSkyEndModel() : skyEndModel,
                (keepMask & 2048) != 0 ? old.getRcuFirmwareType() : rcuFirmwareType,
                (keepMask & 4096) != 0 ? old.getSkyFirmwareType() : skyFirmwareType,
                (keepMask & 8192) != 0 ? old.getRcuBootloader() : rcuBootloader,
                (keepMask & 16384) != 0 ? old.getSkyEndBootloader() : skyEndBootloader);
        // The check runs on the merged result, so an rcuVer kept through bit 2 counts. While it is
        // null nothing is published and no deferred is completed.
        if (info.getRcuVer() == null) {
            this.receivedDeviceInfo = info;
            return;
        }
        // The partial copy is dropped because deviceInfo becomes the merge base from now on.
        this.receivedDeviceInfo = null;
        this.deviceInfo = info;
        RcuEventSink listener = this.listener;
        if (listener != null) {
            kotlinx.coroutines.CompletableDeferred deferred = ((RcuController) listener).getDeviceInfoDeferred();
            if (deferred != null) {
                deferred.complete(info);
            }
        }
    }

    /**
     * Reuses the packet from receiveProtocol when it is an RcuProtocol, and otherwise creates one
     * for this controller's version. Either way the sender is set to ParamAdTool and the receiver
     * to RCU before it is returned.
     */
    public final RcuProtocol obtainProtocol() {
        OutgoingPacket protocol = this.receiveProtocol();
        RcuProtocol rcuProtocol;
        if (protocol != null && protocol instanceof RcuProtocol) {
            rcuProtocol = (RcuProtocol) protocol;
        } else {
            rcuProtocol = new RcuProtocol(this.versionType);
        }

        rcuProtocol.setSenderId(CheckVerifyCodeResponseType.ParamAdTool);
        rcuProtocol.setReceiverId(CheckVerifyCodeResponseType.RCU);
        return rcuProtocol;
    }
}
