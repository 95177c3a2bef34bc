/*
 * Holds a file read port and a file write port, both assigned from outside after construction,
 * plus a coroutine scope on the IO dispatcher. release closes the reader first and then the
 * writer.
 */
package biz.selrevio.client.flycontrol.mavlink;

import biz.selrevio.port.FileReadPort;
import biz.selrevio.port.FileReader;
import biz.selrevio.port.FileWritePort;
import biz.selrevio.port.FileWriter2;
import biz.selrevio.core.flycontrol.controller.Releasable;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FileReaderWriterHolder implements Releasable {
    public FileReadPort fileReader;
    public FileWritePort fileWriter;
    public final CoroutineScope scope;

    public FileReaderWriterHolder() {
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    @Override
    public final void release() {
        FileReadPort fileReadPort = this.fileReader;
        // Both fields act as lateinit properties: calling release before one is assigned throws
        // UninitializedPropertyAccessException naming it. If only the writer is missing, the
        // reader has already been closed by then.
        if (fileReadPort == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileReader");
            throw null;
        }
        ((FileReader) fileReadPort).close();
        FileWritePort fileWritePort = this.fileWriter;
        if (fileWritePort == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fileWriter");
            throw null;
        }
        ((FileWriter2) fileWritePort).close();
    }
}
