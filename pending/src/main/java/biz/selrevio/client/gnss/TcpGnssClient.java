package biz.selrevio.client.gnss;

import biz.selrevio.port.TcpPort;
import f4.NtripSession;
import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.s1_2;

public final class TcpGnssClient extends GnssConnectionBase {
    public final String address;

    public TcpPort port;
    public NtripSession reader;
    public final t9.d_2 scope;
    public final int timeoutSeconds;
    public b2_2 readJob = null;
    public int retryCount = 0;


    public TcpGnssClient(String str) {
        this.address = str;
        u9.f_2 dispatcher = r0_2.a;
        this.scope = i0_2.c(u9.e_2.c);
        // Timeout in seconds.
        this.timeoutSeconds = 10;

        s1_2 job = this.readJob;
        if (job != null) {
            job.b(null);
        }
        // The monitor job is kept in readJob so release can cancel it.
        this.readJob = i0_2.B(this.scope, null, null, new GnssStartMonitorJob(this, null), 3);

    }

    @Override // biz.selrevio.client.gnss.GnssClientBase
    public final void release() {
        super.release();
        s1_2 job = this.readJob;
        if (job != null) {
            job.b(null);
        }

        TcpPort tcpPort = this.port;
        if (tcpPort != null) {
            tcpPort.close();
        }
        // Port and reader are cleared, so a second release closes nothing.
        this.port = null;
        this.reader = null;
    }
}
