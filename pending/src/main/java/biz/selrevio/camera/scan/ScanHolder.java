package biz.selrevio.camera.scan;

import biz.selrevio.client.camera.manufacturer.siyi.ScanClient;

import kotlinx.coroutines.s1_2;

public final class ScanHolder {
    public ScanClient client;

    /**
     * Calls b(null) on the client's job before releasing the client. A null client never returns
     * normally.
     */
    public final void stop() {
        ScanClient scanClient = this.client;
        if (scanClient != null) {
            s1_2 job = scanClient.job;
            if (job != null) {
                job.b(null);
            }
            ScanClient scanClient2 = this.client;
            if (scanClient2 != null) {
                scanClient2.release();
                return;
            }
        }
        // Reached only when client is null; the throw below ends the call with a
        // NullPointerException.
        r7.b_2.R3("client");
        throw null;
    }
}
