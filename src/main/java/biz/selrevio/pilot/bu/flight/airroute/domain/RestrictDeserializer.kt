/*
 * Turns a JSON object into a Restrict, or null when anything it needs is missing. Null-valued
 * fields are dropped first. Then "areas" is read as a string that holds a JSON list of
 * RestrictArea, which a separate Gson with snake_case naming parses. An absent, blank, "null",
 * "[]", unparsable or empty area list yields null, and so does any missing required scalar field.
 * Only city and description fall back to empty strings.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.pilot.bu.flight.airroute.model.Restrict
import biz.selrevio.pilot.bu.flight.airroute.model.RestrictArea

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class RestrictDeserializer : JsonDeserializer<Restrict> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Restrict? {
        // asJsonObject throws if the element is not a JSON object, so arrays and primitives are
        // not handled here.
        val jsonObject = json.asJsonObject
        // A field holding JSON null counts as missing (asString and the like throw on it).
        jsonObject.entrySet().removeAll { it.value.isJsonNull }
        val areasStr = jsonObject.get("areas")?.takeIf { !it.isJsonNull }?.asString ?: return null
        val areas: List<RestrictArea> = if (areasStr.isNullOrBlank() || areasStr == "null" || areasStr == "[]") {
            return null
        } else {
            try {
                val areaListType = object : TypeToken<List<RestrictArea>>() {}.type
                // LOWER_CASE_WITH_UNDERSCORES maps keys such as polygon_points onto the
                // polygonPoints field.
                val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                (gson.fromJson<List<RestrictArea>>(areasStr, areaListType) ?: emptyList()).map {
                    // polygonPoints 为 null 时替换为空列表
                    if (it.polygonPoints == null) it.copy(polygonPoints = emptyList()) else it
                }
            } catch (e: Exception) {
                // Any parse failure falls through to an empty list, which the ifEmpty below turns
                // into null.
                emptyList()
            }
                .ifEmpty {
                    // This return leaves deserialize itself and not just the lambda, because
                    // ifEmpty is inline.
                    return null
                }
        }
        // Arguments are evaluated in order, so the first missing required field returns null
        // before any Restrict is built; for example, with no "lat" the code never reaches "lng".
        return Restrict(
            areaId = jsonObject.get("areaId")?.asLong ?: return null,
            name = jsonObject.get("name")?.asString ?: return null,
            type = jsonObject.get("type")?.asInt ?: return null,
            lat = jsonObject.get("lat")?.asDouble ?: return null,
            lng = jsonObject.get("lng")?.asDouble ?: return null,
            radius = jsonObject.get("radius")?.asInt ?: return null,
            level = jsonObject.get("level")?.asInt ?: return null,
            country = jsonObject.get("country")?.asString ?: return null,
            city = jsonObject.get("city")?.asString ?: "",
            color = jsonObject.get("color")?.asString ?: return null,
            areas = areas,
            description = jsonObject.get("description")?.asString ?: "",
        )
    }
}
