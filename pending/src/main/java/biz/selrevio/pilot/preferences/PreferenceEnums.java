package biz.selrevio.pilot.preferences;

import androidx.work.impl.model.f_2;

import connection.ConnectionType;

import enums.EnumEntries;

import map.Manufacturer;
import map.MapType;

/**
 * Each list is built once at class load from values(), so entries keep declaration order.
 */
public abstract class PreferenceEnums {

    public static final EnumEntries connectionTypeEntries = f_2.A(ConnectionType.values());

    public static final EnumEntries manufacturerEntries = f_2.A(Manufacturer.values());

    public static final EnumEntries mapTypeEntries = f_2.A(MapType.values());

}
