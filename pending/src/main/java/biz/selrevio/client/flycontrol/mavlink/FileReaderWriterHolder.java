package biz.selrevio.client.flycontrol.mavlink;

import biz.selrevio.port.FileReadPort;
import biz.selrevio.port.FileReader;
import biz.selrevio.port.FileWritePort;
import biz.selrevio.port.FileWriter2;
import e3.Releasable;
import kotlinx.coroutines.r0_2;

/**
 * Both ports must be assigned before release is called.
 */
public final class FileReaderWriterHolder implements Releasable {
    public FileReadPort fileReader;
    public FileWritePort fileWriter;
    public final t9.d_2 scope;

    public FileReaderWriterHolder() {
        u9.f_2 dispatcher = r0_2.a;
        this.scope = kotlinx.coroutines.i0_2.c(u9.e_2.c);
    }

    @Override
    public final void release() {
        FileReadPort fileReadPort = this.fileReader;
        // An unset field ends release with an exception instead of being skipped.
        if (fileReadPort == null) {
            r7.b_2.R3("fileReader");
            throw null;
        }
        ((FileReader) fileReadPort).close();
        FileWritePort fileWritePort = this.fileWriter;
        if (fileWritePort == null) {
            r7.b_2.R3("fileWriter");
            throw null;
        }
        ((FileWriter2) fileWritePort).close();
    }
}
