/*
 * Holds static EnumEntries lists of the ConnectionType, Manufacturer and OutputMode constants.
 * Each list is built once, at class load, from that enum's values() array, in declaration order.
 */
package biz.selrevio.pilot.preferences;

import kotlin.enums.EnumEntriesKt;

import connection.ConnectionType;

import kotlin.enums.EnumEntries;

import mapcore.OutputMode;

import o4.Manufacturer;

public abstract class PreferenceEnums {

    public static final EnumEntries<ConnectionType> connectionTypeEntries = EnumEntriesKt.enumEntries(ConnectionType.values());

    public static final EnumEntries<Manufacturer> manufacturerEntries = EnumEntriesKt.enumEntries(Manufacturer.values());

    public static final EnumEntries<OutputMode> mapTypeEntries = EnumEntriesKt.enumEntries(OutputMode.values());

}
