/*
 * Reads data from a file on the IO dispatcher and hands it to a suspended caller. open must run
 * before readSuspend or release: it creates the FileReader and stores the reader's size in
 * timestamp. readSuspend suspends the caller and launches a FirmwareBlockReader job in the shared
 * scope. The caller then waits on a continuation passed through BlockReadCallback. cancelJob
 * cancels the most recently launched job, and release closes the reader.
 */
package biz.selrevio.client.flycontrol.can.mavlink;

import biz.selrevio.port.FileReader;

import biz.selrevio.core.flycontrol.controller.Releasable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class CanMavlinkLink implements Releasable {
    public Job job;
    public FileReader fileReader;
    public long timestamp;
    public final CoroutineScope scope;

    public CanMavlinkLink() {
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    public final void cancelJob() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing job makes a second cancelJob call a no-op.
        this.job = null;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void open(String path) {
        FileReader fileReader = new FileReader(path);
        this.fileReader = fileReader;
        this.timestamp = fileReader.size();
    }

    public final Object readSuspend(int index, long offset, Continuation<? super byte[]> continuation) {
        // Mode 1 makes the continuation cancellable. It is wrapped in BlockReadCallback for the
        // reader, and the caller stays suspended until it is completed.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        BlockReadCallback blockReadCallback = new BlockReadCallback(cancellable);
        FirmwareBlockReader firmwareBlockReader = new FirmwareBlockReader(index, this, offset, blockReadCallback);
        // job holds only the latest launch, so cancelJob reaches just the most recent read.
        this.job = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> firmwareBlockReader.read(cont));
        // getResult returns COROUTINE_SUSPENDED while the data is still pending, or the value if
        // the continuation already completed.
        Object result = cancellable.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override // Releasable
    public final void release() {
        FileReader fileReader = this.fileReader;
        fileReader.close();
    }
}
