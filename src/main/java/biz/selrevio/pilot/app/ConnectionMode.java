package biz.selrevio.pilot.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Written for the rebuild (missing from the first commit): the hook InjectedActivity adds in its
 * constructor, so the activity is injected as soon as its context is available. kind is the
 * activity variant (0 home, 1 main, 2 debug, 3 user protocol); every variant injects the same way.
 */
public final class ConnectionMode implements OnContextAvailableListener {
    public final InjectedActivity activity;
    public final int kind;

    public ConnectionMode(InjectedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
