package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData;
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictUpdate;

import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the generic type ResponseData<RestrictUpdate> through getType() for parsing restrict
 * update replies.
 */
public final class RestrictUpdateTypeToken extends TypeToken<ResponseData<RestrictUpdate>> {
}
