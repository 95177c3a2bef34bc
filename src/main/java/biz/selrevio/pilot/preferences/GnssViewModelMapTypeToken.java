/*
 * A Gson TypeToken subclass whose generic superclass keeps the full Map type available at runtime
 * for deserializing.
 */
package biz.selrevio.pilot.preferences;

import biz.selrevio.pilot.gnss.viewmodel.GnssConnectionInfo;

import com.google.gson.reflect.TypeToken;

import connection.GnssConnectionType;

import java.util.Map;

public final class GnssViewModelMapTypeToken extends TypeToken<Map<GnssConnectionType, ? extends GnssConnectionInfo>> {
}
