/*
 * Manages a broadcast receiver on the delegate's context for an intent filter that a subclass
 * supplies. f() drops any receiver held in b, asks b() for a filter, and registers a new receiver
 * only when that filter has at least one action. a() unregisters the receiver and clears b. Field
 * a is a fixed kind tag chosen by the constructor.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import biz.selrevio.protocol.rtsp.RtspHeaders;

public abstract class AutoNightModeManager
{
    public Object c;
    public final int a;
    public Object b;
    
    /**
     * This constructor sets a to 1, b to the headers and c to the status text; f() and a() cast b
     * and c and assume the AppCompatDelegateImpl constructor.
     */
    public AutoNightModeManager(final RtspHeaders rtspHeaders) {
        super();
        this.a = 1;
        this.b = rtspHeaders;
        this.c = "RTSP/1.0";
    }
    
    public AutoNightModeManager(final AppCompatDelegateImpl context) {
        super();
        this.a = 0;
        this.c = context;
    }
    
    public final boolean c(final Object o2) {
        return this == o2;
    }
    
    public abstract IntentFilter b();
    
    @Override
    public final boolean equals(final Object o) {
        // Whatever the kind, equality and hashing stay based on identity.
        switch (this.a) {
            default: {
                return super.equals(o);
            }
            case 2: {
                return this.c(o);
            }
        }
    }
    
    public abstract int d();
    
    public abstract void e();
    
    @Override
    public final int hashCode() {
        switch (this.a) {
            default: {
                return super.hashCode();
            }
            case 2: {
                return super.hashCode();
            }
        }
    }
    
    public final void f() {
        // Unregistering first keeps repeated f() calls from leaving an earlier receiver
        // registered.
        this.a();
        final IntentFilter intentFilter = this.b();
        // A null or empty filter leaves nothing registered.
        if (intentFilter != null && intentFilter.countActions() != 0) {
            if (this.b == null) {
                this.b = new DispatchingBroadcastReceiver(0, this);
            }
            ((AppCompatDelegateImpl)this.c).mContext.registerReceiver((BroadcastReceiver)this.b, intentFilter);
        }
    }
    
    public final void a() {
        final BroadcastReceiver broadcastReceiver = (BroadcastReceiver)this.b;
        if (broadcastReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is ignored and b is still cleared.
            try {
                ((AppCompatDelegateImpl)this.c).mContext.unregisterReceiver(broadcastReceiver);
            }
            catch (IllegalArgumentException ex) {}
            this.b = null;
        }
    }
}
