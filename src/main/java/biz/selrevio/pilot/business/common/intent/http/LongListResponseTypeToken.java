/*
 * Gives Gson the generic type ResponseData<List<? extends Long>> through getType().
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListResponseTypeToken extends TypeToken<ResponseData<List<? extends Long>>> {
}
