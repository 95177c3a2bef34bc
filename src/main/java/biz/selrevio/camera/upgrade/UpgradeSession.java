/*
 * Holds the transfer client for one upgrade, a Default-dispatcher scope and a fixed camera
 * address; disconnect unwinds whichever parts of that client exist, skipping each missing one.
 */
package biz.selrevio.camera.upgrade;

import biz.selrevio.client.camera.manufacturer.siyi.FileTransferClient;
import biz.selrevio.port.FileReader;
import biz.selrevio.protocol.camera.siyi.SIYICommonCameraUpgrade;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

public final class UpgradeSession {
    public final String cameraAddress;
    public FileTransferClient client;
    public final CoroutineScope scope;

    public UpgradeSession() {
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        // The address is set here rather than taken as an argument, so every session targets the
        // same camera endpoint.
        this.cameraAddress = "192.168.144.25:37280";
    }

    /**
     * Teardown order: close the firmware file, drop the progress callback, cancel the
     * transfer job, then release the client.
     */
    public final void disconnect() {
        FileTransferClient fileTransferClient = this.client;
        if (fileTransferClient != null) {
            SIYICommonCameraUpgrade commonCameraUpgrade = fileTransferClient.protocol;
            if (commonCameraUpgrade != null) {
                FileReader fileReader = commonCameraUpgrade.firmwareFile;
                if (fileReader != null) {
                    fileReader.close();
                }
                // Cleared whether or not a firmware file was open, so the protocol no longer holds
                // the old callback.
                commonCameraUpgrade.progressCallback = null;
            }
            Job job = fileTransferClient.job;
            if (job != null) {
                job.cancel((java.util.concurrent.CancellationException) null);
            }
        }
        // client is read again for release and is not cleared afterwards, so a second disconnect
        // releases the same client once more.
        FileTransferClient fileTransferClient2 = this.client;
        if (fileTransferClient2 != null) {
            fileTransferClient2.release();
        }
    }
}
