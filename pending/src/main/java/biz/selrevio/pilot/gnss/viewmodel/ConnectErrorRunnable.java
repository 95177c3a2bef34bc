/*
 * Runs one of two deferred deliveries chosen by kind. Kinds 0 and 1 pass a localized
 * camera_connect_error message and flag to a callback for an RTKControlViewModel. Any other kind
 * passes target and flag to each entry of a list that callback holds, so the caller must pair
 * callback and target to match kind.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import com.reebot.unigcs.R;

import java.util.ArrayList;

public final class ConnectErrorRunnable implements Runnable {
    public final int kind;
    public final boolean flag;

    public final Object callback;

    public final Object target;

    public ConnectErrorRunnable(int kind, Object callback, Object target, boolean flag) {
        this.kind = kind;

        this.callback = callback;
        this.target = target;

        this.flag = flag;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 run identical code. The casts are unchecked until run, so a mismatched
        // callback or target throws ClassCastException here, not in the constructor.
        switch (kind) {
            case 0:
                {
                    g9.e_2 failCallback = (g9.e_2) callback;
                    RTKControlViewModel viewModel = (RTKControlViewModel) target;
                    String string0 = viewModel.context.getString(R.string.camera_connect_error);
                    failCallback.invoke(string0, this.flag);
                    return;
                }

            case 1:
                {
                    g9.e_2 failCallback = (g9.e_2) callback;
                    RTKControlViewModel viewModel = (RTKControlViewModel) target;
                    String string1 = viewModel.context.getString(R.string.camera_connect_error);
                    failCallback.invoke(string1, this.flag);
                    return;
                }

            default:
                {
                    // Walks processor.j while holding the monitor of processor.k, and calls b
                    // synchronously on this thread for each entry in list order.
                    t2.p processor = (t2.p) callback;
                    androidx.work.impl.model.j_2 workId = (androidx.work.impl.model.j_2) target;
                    boolean flag = this.flag;
                    // forward the result to every registered listener
                    synchronized (processor.k) {
                        for (t2.d_2 listener : (ArrayList<t2.d_2>) processor.j) {
                            listener.b(workId, flag);
                        }
                    }
                    return;
                }
        }
    }

}
