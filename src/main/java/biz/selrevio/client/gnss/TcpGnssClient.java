/*
 * Holds a GNSS connection over TCP to the given address string, with a 10-second timeout value and
 * a retry counter kept as public state. start replaces any running monitor job with a new one on
 * an IO scope that runs GnssStartMonitorJob with this client. release clears the base state,
 * cancels that job, closes the TCP port, and drops both the port and the NTRIP session reader.
 */
package biz.selrevio.client.gnss;

import biz.selrevio.port.TcpPort;
import f4.NtripSession;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class TcpGnssClient extends GnssConnectionBase {
    public final String address;

    /**
     * Not set in this class; it may still be null when release runs, which release handles.
     */
    public TcpPort port;
    public NtripSession reader;
    public final CoroutineScope scope;
    public final int timeoutSeconds;
    public Job readJob = null;
    /**
     * Starts at zero; this class never changes it.
     */
    public int retryCount = 0;


    public TcpGnssClient(String str) {
        this.address = str;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.timeoutSeconds = 10;
    }

    /** Connects once the owner has set the callback; the monitor job is kept in readJob so release can cancel it. */
    public final void start() {
        // Cancelling the earlier job first means repeated start calls leave only the newest
        // monitor job uncancelled.
        Job job = this.readJob;
        if (job != null) {
            job.cancel(null);
        }
        this.readJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> {
            // GnssStartMonitorJob is called as a plain function with this client, and the
            // coroutine then completes with Unit.
            GnssStartMonitorJobKt.GnssStartMonitorJob(this);
            return Unit.INSTANCE;
        });
    }

    @Override // biz.selrevio.client.gnss.GnssClientBase
    public final void release() {
        super.release();
        Job job = this.readJob;
        if (job != null) {
            job.cancel(null);
        }

        // The port is closed before the field is cleared, and a null port is skipped.
        TcpPort tcpPort = this.port;
        if (tcpPort != null) {
            tcpPort.close();
        }
        this.port = null;
        this.reader = null;
    }
}
