package biz.selrevio.core.flycontrol.controller;

import com.divpundir.mavlink.api.MavBitmaskValue;
import com.divpundir.mavlink.api.MavEnumValue;

/**
 * Written for the rebuild (missing from the first commit): the shrunk build's MAVLink HIGH_LATENCY2 message
 * (id 235), which FlyController copies for each listener of its HIGH_LATENCY2 hub (BatteryStatusHub). The
 * stand-in MAVLink library has no HIGH_LATENCY2, so no received message is a HighLatency2 and that branch is not
 * reached. Fields in the message's order: a timestamp, b type, c autopilot, d customMode, e latitude,
 * f longitude, g altitude, h targetAltitude, i heading, j targetHeading, k targetDistance, l throttle,
 * m airspeed, n airspeedSp, o groundspeed, p windspeed, q windHeading, r eph, s epv, t temperatureAir,
 * u climbRate, v battery, w wpNum, x failureFlags, y custom0, z custom1, A custom2. Only the members the
 * code uses.
 */
public class HighLatency2 {
    public final int a;
    public final MavEnumValue b;
    public final MavEnumValue c;
    public final short d;
    public final int e;
    public final int f;
    public final short g;
    public final short h;
    public final byte i;
    public final byte j;
    public final short k;
    public final byte l;
    public final byte m;
    public final byte n;
    public final byte o;
    public final byte p;
    public final byte q;
    public final byte r;
    public final byte s;
    public final byte t;
    public final byte u;
    public final byte v;
    public final short w;
    public final MavBitmaskValue x;
    public final byte y;
    public final byte z;
    public final byte A;

    public HighLatency2(int a, MavEnumValue b, MavEnumValue c, short d, int e, int f, short g, short h, byte i, byte j,
            short k, byte l, byte m, byte n, byte o, byte p, byte q, byte r, byte s, byte t, byte u, byte v, short w,
            MavBitmaskValue x, byte y, byte z, byte A) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
        this.i = i; this.j = j; this.k = k; this.l = l; this.m = m; this.n = n; this.o = o; this.p = p;
        this.q = q; this.r = r; this.s = s; this.t = t; this.u = u; this.v = v; this.w = w; this.x = x;
        this.y = y; this.z = z; this.A = A;
    }
}
