/*
 * Turns the four upgrade replies decoded by CameraUpgradeParser into effects on protocol. Progress
 * goes to a two-argument callback as an UpgradeStatus plus the number, while transfer start,
 * transfer finish and upgrade state complete CompletableDeferreds held in the protocol's fields.
 * In the kind branches a reply is logged first, so with a null callback or deferred it is only
 * logged; the SIYICommonCameraUpgrade branches drop it silently. Three methods test for
 * SIYICommonCameraUpgrade before kind, while reportUpgradeProgress has no such test and chooses by
 * kind alone.
 */
package biz.selrevio.protocol.camera.siyi;

import biz.selrevio.port.UdpPort;
import biz.selrevio.protocol.manufacturer.siyi.ReadTask;
import biz.selrevio.protocol.manufacturer.siyi.ReceivedDataMerger;
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer;
import biz.selrevio.protocol.manufacturer.siyi.WriteTask;

import camera.UpgradeCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import app.log.Log2;
import kotlin.Pair;
import text.Strings;
import upgrade.UpgradeStatus;

/**
 * Routes camera upgrade events by kind. The protocol must be a SIYICameraControl when kind is
 * 0 and a CameraUpgradeProtocol otherwise, or the casts throw; a SIYICommonCameraUpgrade (kind 1 too) gets its start
 * (whatever its status: it sends the start again on -2), block and end answers on its own deferreds.
 */
public final class UpgradeCallbackAdapter implements UpgradeCallback, CameraUpgradeListener {
    // 0 reports to the camera control protocol, any other value to the camera upgrade protocol
    public final int kind;
    /**
     * Stored under its base type, and each branch casts it to the concrete protocol class for that
     * kind.
     */
    public final SIYIBaseProtocolWRer protocol;

    public UpgradeCallbackAdapter(SIYIBaseProtocolWRer protocol, int kind) {
        this.kind = kind;
        this.protocol = protocol;
    }

    /**
     * Status -1 maps to FAILED_FIRMWARE_INVALID. Status 2 maps to SUCCEED when progress is 100 and
     * to UPGRADING otherwise, so status 2 with progress 57 reports UPGRADING, 57. Any other status
     * is only logged.
     */
    public void reportUpgradeProgress(int status, int progress) {
        Log2 log2 = Log2.INSTANCE;
        if (this.kind != 0) {
            Log2.log(log2, Strings.concat("upgrade status: ", status, ", progress: ", progress), "SIYICameraUpgradeWRer", 4);
            Function2 c1 = ((CameraUpgradeProtocol) this.protocol).progressCallback;
            if (status == -1) {
                if (c1 != null) {
                    c1.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, progress);
                }
            } else if (status == 2) {
                if (c1 == null) {
                } else if (progress == 100) {
                    c1.invoke(UpgradeStatus.SUCCEED, progress);
                } else {
                    c1.invoke(UpgradeStatus.UPGRADING, progress);
                }
            }
        } else {
            Log2.log(log2, Strings.concat("upgrade status: ", status, ", progress: ", progress), "SIYICameraControlWRer", 4);

            SIYICameraControl camCtl = (SIYICameraControl) this.protocol;

            Function2 c2 = camCtl.upgradeCallback;

            if (status == -1) {
                if (c2 != null) {
                    c2.invoke(UpgradeStatus.FAILED_FIRMWARE_INVALID, progress);
                }
            } else if (status == 2) {
                if (c2 == null) {
                } else if (progress == 100) {
                    c2.invoke(UpgradeStatus.SUCCEED, progress);
                } else {
                    c2.invoke(UpgradeStatus.UPGRADING, progress);
                }
            }
        }
    }

    public void reportTransferFinish(int finishStatus) {
        Log2 log2 = Log2.INSTANCE;
        // complete does nothing and returns false once a deferred is already completed, so a
        // repeated finish reply cannot change the status a waiter received.
        if (this.protocol instanceof SIYICommonCameraUpgrade common) {
            if (common.getChecksumDeferred() != null) common.getChecksumDeferred().complete(finishStatus);
        } else if (this.kind != 0) {
            androidx.fragment.app.u_2.r("onFinishTransferStatus: ", finishStatus, log2, "SIYICameraUpgradeWRer", 4);
            CompletableDeferred sig = ((CameraUpgradeProtocol) this.protocol).checksumDeferred;
            if (sig != null) {
                sig.complete(finishStatus);
            }
        } else {
            androidx.fragment.app.u_2.r("onFinishTransferStatus: ", finishStatus, log2, "SIYICameraControlWRer", 4);

            SIYICameraControl camCtl = (SIYICameraControl) this.protocol;

            CompletableDeferred c2 = camCtl.checksumDeferred;
            if (c2 != null) {
                c2.complete(finishStatus);
            }
        }
    }

    public void reportTransferStart(StartUpgradeResult info) {
        Log2 log2 = Log2.INSTANCE;
        if (this.protocol instanceof SIYICommonCameraUpgrade common) {
            if (common.getStartDeferred() != null) common.getStartDeferred().complete(info);
        } else if (this.kind != 0) {
            Log2.log(log2, "onStartTransferStatus: " + info, "SIYICameraUpgradeWRer", 4);

            CameraUpgradeProtocol upgrade = (CameraUpgradeProtocol) this.protocol;
            int status = info.status;
            // Status 2 only moves the connection and completes nothing, so a waiter on
            // startDeferred keeps waiting for a later reply with status 1, 0 or -1. Any other
            // status is logged and dropped.
            if (status == 2) {

                StringBuilder msg = new StringBuilder("status = 2, change target ip, current ip: ");
                androidx.activity.b_2.B(msg, upgrade.ip, log2, "SIYICameraUpgradeWRer", 4);

                // Move the reader and writer over to a port on the fixed camera address
                if (!Intrinsics.areEqual("192.168.144.25", upgrade.ip)) {

                    // The new reader and writer built below share this one UdpPort.
                    UdpPort newPort = org.slf4j.helpers.g_2.E0("192.168.144.25", 37261, null);

                    // The old reader and writer are shut down first. Their replacements keep the
                    // old ioScope, scope, retryInterval, ackTimeout and bufferSize, and only the
                    // port changes.
                    ReadTask readTask = upgrade.readTask;
                    readTask.packetChannel.close(null);
                    readTask.stopped = true;
                    upgrade.writeTask.stop();

                    ReadTask newRead = new ReadTask(newPort, upgrade.ioScope, upgrade.retryInterval);
                    upgrade.readTask = newRead;
                    // A fresh ReceivedDataMerger over the same protocol becomes the new reader's
                    // listener.
                    newRead.listener = new ReceivedDataMerger(upgrade);

                    upgrade.writeTask = new WriteTask(newPort, upgrade.scope, upgrade.ackTimeout,
                            upgrade.bufferSize);
                }

            }
            if (status == 1 || status == -1 || status == 0) {
                CompletableDeferred d = upgrade.startDeferred;
                if (d != null) {
                    d.complete(info);
                }
            }
        } else {
            Log2.log(log2, "onStartTransferStatus: " + info, "SIYICameraControlWRer", 4);

            SIYICameraControl camCtl = (SIYICameraControl) this.protocol;

            // The control protocol receives every start reply on ackDeferred, whatever its status.
            CompletableDeferred c2 = camCtl.ackDeferred;
            if (c2 != null) {
                c2.complete(info);
            }
        }
    }

    /**
     * Following CameraUpgradeParser, state is the two-byte little-endian value and value is the
     * signed third byte. Both go into a Pair, so a waiter receives them boxed, and with kind 0
     * they are only logged.
     */
    public void reportUpgradeState(int state, int value) {
        Log2 log2 = Log2.INSTANCE;
        if (this.protocol instanceof SIYICommonCameraUpgrade common) {
            if (common.getResponseDeferred() != null) common.getResponseDeferred().complete(new Pair(state, value));
        } else if (this.kind != 0) {
            Log2.log(log2, Strings.concat("onUpgradeState: ", state, ", ", value), "SIYICameraUpgradeWRer", 4);

            CameraUpgradeProtocol upgrade = (CameraUpgradeProtocol) this.protocol;
            CompletableDeferred c1 = upgrade.chunkDeferred;
            if (c1 != null) {
                c1.complete(new Pair(state, value));
            }
        } else {
            Log2.log(log2, Strings.concat("onUpgradeState: ", state, ", ", value), "SIYICameraControlWRer", 4);
        }
    }
}
