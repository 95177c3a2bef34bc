package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import biz.selrevio.protocol.bu.rcu.ConnectType;
import r7.b_2;

public final class DataTransfer {
    public final String name;

    public final ConnectType type;

    /**
     * Only type is passed to b_2.i2; name is kept as passed.
     */
    public DataTransfer(String name, ConnectType type) {
        b_2.i2(type, "type");
        this.name = name;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        return result * 31 + type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataTransfer)) return false;
        DataTransfer that = (DataTransfer) other;
        if (!b_2.b2(this.name, that.name)) return false;
        // type is compared by reference; name goes through b_2.b2.
        if (this.type != that.type) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "DataTransfer(name=" + name + ", type=" + type + ")";
    }

}
