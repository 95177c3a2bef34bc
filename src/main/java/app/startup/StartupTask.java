/*
 * Writes the app profile with ProfileInstaller.writeProfile. Mode 0 moves that write off the
 * calling thread; any other mode writes directly on the current thread.
 */
package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int mode;
    public final Context context;

    public StartupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 hands the work over to a single background thread, which runs it in mode 1.
        switch (this.mode) {
            case 0:
                // A new executor with zero core threads, one maximum thread and zero keep-alive
                // lets its only thread end once the task finishes.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(this.context, 1));
                return;
            default:
                ProfileInstaller.writeProfile(this.context);
                return;
        }
    }
}
