/*
 * Runnable that ends the app by killing its own process, found through myPid, on whatever thread
 * runs it.
 */
package biz.selrevio.pilot.app;

public final class ProcessKillRunnable implements Runnable {
    @Override
    public final void run() {
        int state = MainApplication.state;
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
