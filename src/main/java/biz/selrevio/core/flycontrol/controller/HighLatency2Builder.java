package biz.selrevio.core.flycontrol.controller;

import com.divpundir.mavlink.api.MavEnumValue;

/**
 * Written for the rebuild (missing from the first commit): the shrunk build's builder of HIGH_LATENCY2
 * ({@link HighLatency2}), fields a..w as there (the failure flags and the custom bytes are passed to the message
 * directly). Only the members the code uses.
 */
public final class HighLatency2Builder {
    public int a;
    public MavEnumValue b;
    public MavEnumValue c;
    public short d;
    public int e;
    public int f;
    public short g;
    public short h;
    public byte i;
    public byte j;
    public short k;
    public byte l;
    public byte m;
    public byte n;
    public byte o;
    public byte p;
    public byte q;
    public byte r;
    public byte s;
    public byte t;
    public byte u;
    public byte v;
    public short w;
}
