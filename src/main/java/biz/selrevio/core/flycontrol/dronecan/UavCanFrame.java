/*
 * Value object for one CAN frame. buildFrames always supplies an eight-entry, zero-padded data
 * list and sets len to the count of real bytes, so data.size() and len can differ.
 */
package biz.selrevio.core.flycontrol.dronecan;

import androidx.compose.foundation.text.m1_2;
import androidx.fragment.app.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A single CAN frame: identifier, data bytes and data length.
 */
public final class UavCanFrame {

    public final int id;

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show through
     * equals and hashCode.
     */
    public final List data;

    public final byte len;   // 0...8

    public UavCanFrame(int id, ArrayList data, byte len) {
        this.id = id;
        this.data = data;
        this.len = len;
    }

    @Override
    public int hashCode() {
        // len is added last, after the id and data parts are combined; equal frames still hash
        // equally because equals checks the same three fields.
        return Byte.hashCode(len) + m1_2.f(data, Integer.hashCode(id) * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UavCANFrame(id=");
        u_2.k(id, sb, ", data=");
        sb.append(data);
        sb.append(", len=");
        sb.append(len);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UavCanFrame)) return false;
        UavCanFrame frame = (UavCanFrame) other;
        if (id != frame.id) return false;
        if (!Objects.equals(data, frame.data)) return false;
        return len == frame.len;
    }
}
