/*
 * Holds one scan client and stops it by cancelling its job first and then releasing it.
 */
package biz.selrevio.camera.scan;

import biz.selrevio.client.camera.manufacturer.siyi.ScanClient;

import kotlinx.coroutines.Job;

public final class ScanHolder {
    public ScanClient client;

    /**
     * Cancels the client's job before releasing the client. A null client never returns
     * normally.
     */
    public final void stop() {
        ScanClient scanClient = this.client;
        if (scanClient != null) {
            Job job = scanClient.job;
            if (job != null) {
                job.cancel(null);
            }
            // client is read again after the cancel; if it is null by then, control falls through
            // to the throw instead of release.
            ScanClient scanClient2 = this.client;
            if (scanClient2 != null) {
                scanClient2.release();
                return;
            }
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }
}
