package biz.selrevio.camera.upgrade;

import biz.selrevio.client.camera.manufacturer.siyi.FileTransferClient;
import biz.selrevio.port.FileReader;
import biz.selrevio.protocol.camera.siyi.SIYICommonCameraUpgrade;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.s1_2;

import scopes.ClientCoroutineContext;

/**
 * Owns one FileTransferClient for an upgrade. client is assigned from outside, and disconnect does
 * nothing while it is null.
 */
public final class UpgradeSession {
    public final String cameraAddress;
    public FileTransferClient client;
    public final ClientCoroutineContext scope;

    public UpgradeSession() {
        this.scope = i0_2.c(r0_2.a);
        this.cameraAddress = "192.168.144.25:37280";
    }

    /**
     * Teardown order: close the firmware file, drop the progress callback, call b(null) on the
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
                // Clearing the callback stops progress from reaching the caller after disconnect.
                commonCameraUpgrade.progressCallback = null;
            }
            s1_2 job = fileTransferClient.job;
            if (job != null) {
                job.b(null);
            }
        }
        FileTransferClient fileTransferClient2 = this.client;
        if (fileTransferClient2 != null) {
            fileTransferClient2.release();
        }
    }
}
