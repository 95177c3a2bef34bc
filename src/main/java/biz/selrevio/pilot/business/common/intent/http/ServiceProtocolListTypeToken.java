/*
 * Gives Gson the generic type ResponseData<List<? extends ServiceProtocol>> through getType() for
 * parsing protocol lists.
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData;
import biz.selrevio.pilot.bu.common.intent.http.model.ServiceProtocol;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ServiceProtocolListTypeToken extends TypeToken<ResponseData<List<? extends ServiceProtocol>>> {
}
