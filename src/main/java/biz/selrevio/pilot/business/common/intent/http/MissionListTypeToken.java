/*
 * Gives Gson the generic type ResponseData<List<? extends Mission2Dto>> through getType() for
 * parsing mission lists.
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.pilot.bu.common.intent.http.model.ResponseData;
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2Dto;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MissionListTypeToken extends TypeToken<ResponseData<List<? extends Mission2Dto>>> {
}
