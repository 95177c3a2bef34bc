package biz.selrevio.client.flycontrol.can.mavlink;

import biz.selrevio.port.FileReader;

import e3.d_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.l_2;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.s1_2;

import org.slf4j.helpers.g_2;

public final class CanMavlinkLink implements d_2 {
    public b2_2 job;
    public FileReader fileReader;
    public long timestamp;
    public final t9.d_2 scope;

    public CanMavlinkLink() {
        u9.f_2 dispatcher = r0_2.a;
        this.scope = i0_2.c(u9.e_2.c);
    }

    /**
     * Idempotent: a second call finds job null and does nothing.
     */
    public final void cancelJob() {
        s1_2 job = this.job;
        if (job != null) {
            job.b(null);
        }
        this.job = null;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void open(String path) {
        FileReader fileReader = g_2.B0(path);
        this.fileReader = fileReader;
        // After open, getTimestamp returns the opened file's size rather than a clock value.
        this.timestamp = fileReader.size();
    }

    public final Object readSuspend(int index, long offset, ContinuationImpl continuation) {
        l_2 cancellable = new l_2(1, androidx.work.impl.model.f_2.V(continuation));
        cancellable.q();
        BlockReadCallback blockReadCallback = new BlockReadCallback(cancellable);
        FirmwareBlockReader firmwareBlockReader = new FirmwareBlockReader(index, this, offset, blockReadCallback, null);
        // The job is stored so cancelJob can stop it. A second call replaces the stored job
        // without cancelling the first.
        this.job = i0_2.B(this.scope, null, null, firmwareBlockReader, 3);
        Object result = cancellable.p();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override // e3.d_2
    public final void release() {
        // Requires open to have been called first, because fileReader is only set there.
        FileReader fileReader = this.fileReader;
        fileReader.close();
    }
}
