/*
 * Rebuilds AMap search objects from an Android Parcel, with one creator class serving many types
 * through the fixed kind value. createFromParcel uses kind to choose a branch, and newArray uses
 * kind to choose the array type to allocate. A branch either hands the Parcel to the type's own
 * Parcel constructor, or creates an empty instance and fills its fields from values read in
 * sequence. A Parcel stores no field names, so each branch must read values in exactly the order
 * the writer wrote them. One wrong or missing read shifts every value read after it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.geocoder.StreetNumber;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.poisearch.IndoorDataV2;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiItemExtension;
import com.amap.api.services.poisearch.PoiNavi;
import com.amap.api.services.poisearch.SubPoiItem;
import com.amap.api.services.poisearch.SubPoiItemV2;
import com.amap.api.services.road.Crossroad;
import com.amap.api.services.road.Road;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusPathV2;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusRouteResultV2;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.BusStepV2;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.TaxiItemV2;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
	/**
	 * Set once in the constructor and never changed. Values 0 to 28 each match a case label in
	 * both methods, and any other int, negatives included, falls through to the default branch.
	 */
	public final int kind;

	public ParcelCreator(int kind) {
		this.kind = kind;
	}

	/**
	 * The values read are not checked for range or consistency. Whatever the writer put in,
	 * including null strings, reaches the result's fields unchanged.
	 */
	@Override
	public final Object createFromParcel(Parcel source) {
		switch (kind) {
			case 0: {
				// All parsing is left to PoiItem's Parcel constructor, which reads its own fields
				// from source at the current position.
				return new PoiItem(source);
			}
			case 1: {
				return new PoiItem(source);
			}
			case 2: {
				String name = source.readString();
				// The empty list and empty array assigned here are replaced further down by the
				// values read from the parcel, so the returned item never keeps them.
				DistrictItem result = new DistrictItem();
				result.f = new ArrayList<>();
				result.g = new String[0];
				result.a = name;
				result.b = source.readString();
				result.c = source.readString();
				result.d = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
				result.e = source.readString();
				// The children are read with DistrictItem's CREATOR, so the writer must have
				// written them as a typed list at this exact point in the stream.
				result.f = source.createTypedArrayList(DistrictItem.CREATOR);
				// Two length values are involved here: the count read by readInt, and the length
				// that readStringArray reads itself. If they differ, readStringArray throws. For
				// example, the writer writes 3 and then a 3-element array, and the array here is
				// sized 3 to match. If the writer leaves out that leading count, the array's own
				// length prefix is taken as the count instead, and the read fails.
				String[] strings = new String[source.readInt()];
				source.readStringArray(strings);
				result.g = strings;
				return result;
			}
			case 3: {
				String keyword = source.readString();
				String city = source.readString();
				int pageNum = source.readInt();
				int pageSize = source.readInt();
				// Each flag takes one byte, and only the exact value 1 counts as true, so 0, 2 or
				// -1 all read as false. Note that the second and third flags go into g and f,
				// which reverses the order of those two fields.
				boolean subdistrict = source.readByte()==1;
				boolean page = source.readByte()==1;
				boolean extensions = source.readByte()==1;
				int level = source.readInt();
				DistrictSearchQuery result = new DistrictSearchQuery();
				result.c = keyword;
				result.d = city;
				result.a = pageNum;
				result.b = pageSize;
				result.e = subdistrict;
				result.g = page;
				result.f = extensions;
				result.h = level;
				return result;
			}
			case 4: {
				String id = source.readString();
				String name = source.readString();
				String adCode = source.readString();
				LatLonPoint center = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
				float distance = source.readFloat();
				AoiItem result = new AoiItem();
				result.a = id;
				result.b = name;
				result.c = adCode;
				result.d = center;
				result.e = distance;
				return result;
			}
			case 5: {
				LatLonPoint point = (LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader());
				String name = source.readString();
				BusinessArea result = new BusinessArea();
				result.a = point;
				result.b = name;
				return result;
			}
			case 6: {
				String formatAddress = source.readString();
				String province = source.readString();
				String city = source.readString();
				String district = source.readString();
				String township = source.readString();
				String neighborhood = source.readString();
				String building = source.readString();
				String adCode = source.readString();
				// readValue expects the type tag that writeValue puts before the object, while
				// readParcelable (used by the AoiItem branch) expects writeParcelable's format.
				// The two formats can't be swapped, so each branch must match whichever call its
				// writer used.
				LatLonPoint centerPoint = (LatLonPoint) source.readValue(LatLonPoint.class.getClassLoader());
				String level = source.readString();
				String cityCode = source.readString();
				String cityAdCode = source.readString();
				GeocodeAddress result = new GeocodeAddress();
				result.a = formatAddress;
				result.b = province;
				result.c = city;
				result.d = district;
				result.e = township;
				result.f = neighborhood;
				result.g = building;
				result.h = adCode;
				result.i = centerPoint;
				result.j = level;
				result.k = cityCode;
				result.l = cityAdCode;
				return result;
			}
			case 7: {
				String formatAddress = source.readString();
				String province = source.readString();
				String city = source.readString();
				String cityCode = source.readString();
				String adCode = source.readString();
				String district = source.readString();
				String township = source.readString();
				StreetNumber streetNumber = (StreetNumber) source.readValue(StreetNumber.class.getClassLoader());
				RegeocodeAddress result = new RegeocodeAddress();
				// The preset empty lists are replaced by the readArrayList results below. If the
				// writer wrote a null list, readArrayList returns null, so these fields can end up
				// null despite the preset.
				result.l = new ArrayList<>();
				result.m = new ArrayList<>();
				result.n = new ArrayList<>();
				result.o = new ArrayList<>();
				result.p = new ArrayList<>();
				result.a = formatAddress;
				result.b = province;
				result.c = city;
				result.d = cityCode;
				result.e = adCode;
				result.f = district;
				result.g = township;
				result.h = streetNumber;
				// The class loader only resolves class names. The type of each element comes from
				// the type tag written with that element, so a list may hold objects of any type
				// the writer put in it.
				result.l = source.readArrayList(Road.class.getClassLoader());
				result.m = source.readArrayList(Crossroad.class.getClassLoader());
				result.n = source.readArrayList(PoiItem.class.getClassLoader());
				result.i = source.readString();
				result.j = source.readString();
				result.o = source.readArrayList(BusinessArea.class.getClassLoader());
				result.p = source.readArrayList(AoiItem.class.getClassLoader());
				result.k = source.readString();
				result.q = source.readString();
				result.r = source.readString();
				return result;
			}
			case 8: {
				String name = source.readString();
				String id = source.readString();
				float distance = source.readFloat();
				String direction = source.readString();
				LatLonPoint point = (LatLonPoint) source.readValue(LatLonPoint.class.getClassLoader());
				RegeocodeRoad result = new RegeocodeRoad();
				result.a = name;
				result.b = id;
				result.c = distance;
				result.d = direction;
				result.e = point;
				return result;
			}
			case 9: {
				String street = source.readString();
				String number = source.readString();
				LatLonPoint point = (LatLonPoint) source.readValue(LatLonPoint.class.getClassLoader());
				String direction = source.readString();
				float distance = source.readFloat();
				StreetNumber result = new StreetNumber();
				result.a = street;
				result.b = number;
				result.c = point;
				result.d = direction;
				result.e = distance;
				return result;
			}
			case 10: {
				String name = source.readString();
				String adCode = source.readString();
				String address = source.readString();
				String id = source.readString();
				LatLonPoint point = (LatLonPoint) source.readValue(LatLonPoint.class.getClassLoader());
				String typeCode = source.readString();
				String district = source.readString();
				String city = source.readString();
				Tip result = new Tip();
				// h is preset to an empty string and then replaced by city. readString returns
				// null when the writer wrote null, so h can still end up null.
				result.h = "";
				result.c = name;
				result.e = adCode;
				result.d = address;
				result.a = id;
				result.b = point;
				result.f = typeCode;
				result.g = district;
				result.h = city;
				return result;
			}
			case 11: {
				String id = source.readString();
				String name = source.readString();
				String address = source.readString();
				String tel = source.readString();
				String type = source.readString();
				String business = source.readString();
				String openTime = source.readString();
				String rating = source.readString();
				String cost = source.readString();
				String parking = source.readString();
				Business result = new Business();
				result.a = id;
				result.b = name;
				result.c = address;
				result.d = tel;
				result.e = type;
				result.f = business;
				result.g = openTime;
				result.h = rating;
				result.i = cost;
				result.j = parking;
				return result;
			}
			case 12: {
				String indoorMap = source.readString();
				int floor = source.readInt();
				String floorName = source.readString();
				IndoorData result = new IndoorData();
				result.a = indoorMap;
				result.b = floor;
				result.c = floorName;
				return result;
			}
			case 13: {
				// Reading a single boolean through a one-element array means the writer must have
				// used writeBooleanArray with exactly one element. readBooleanArray throws if the
				// stored length is anything other than 1.
				boolean[] values = new boolean[1];
				source.readBooleanArray(values);
				boolean indoorMap = values[0];
				String floorName = source.readString();
				int floor = source.readInt();
				String floorIndex = source.readString();
				IndoorDataV2 result = new IndoorDataV2();
				result.a = indoorMap;
				result.b = floorName;
				result.c = floor;
				result.d = floorIndex;
				return result;
			}
			case 14: {
				String title = source.readString();
				String url = source.readString();
				Photo result = new Photo();
				result.a = title;
				result.b = url;
				return result;
			}
			case 15: {
				String temp = source.readString();
				String hour = source.readString();
				PoiItemExtension result = new PoiItemExtension();
				result.a = temp;
				result.b = hour;
				return result;
			}
			case 16: {
				String uid = source.readString();
				LatLonPoint enter = (LatLonPoint) source.readValue(LatLonPoint.class.getClassLoader());
				LatLonPoint exit = (LatLonPoint) source.readValue(LatLonPoint.class.getClassLoader());
				String addr = source.readString();
				PoiNavi result = new PoiNavi();
				result.a = uid;
				result.b = enter;
				result.c = exit;
				result.d = addr;
				return result;
			}
			// The labels from here on are written as 16 plus an offset, so this one is 17. The
			// last one, 16+12, is 28.
			case 16+1: {
				String name = source.readString();
				String subID = source.readString();
				String address = source.readString();
				int type = source.readInt();
				LatLonPoint point = (LatLonPoint) source.readValue(LatLonPoint.class.getClassLoader());
				String subTypeName = source.readString();
				String distance = source.readString();
				SubPoiItem result = new SubPoiItem();
				result.a = name;
				result.b = subID;
				result.c = address;
				result.d = type;
				result.e = point;
				result.f = subTypeName;
				result.g = distance;
				return result;
			}
			case 16+2: {
				String id = source.readString();
				String name = source.readString();
				LatLonPoint point = (LatLonPoint) source.readValue(LatLonPoint.class.getClassLoader());
				String type = source.readString();
				String subTypeName = source.readString();
				String distance = source.readString();
				SubPoiItemV2 result = new SubPoiItemV2();
				result.a = id;
				result.b = name;
				result.c = point;
				result.d = type;
				result.e = subTypeName;
				result.f = distance;
				return result;
			}
			case 16+3: {
				// The Crossroad constructor reads first, and the six further values after it must
				// come right after whatever the constructor read. Its read order and the order
				// here therefore have to change together.
				Crossroad result = new Crossroad(source);
				result.g = source.readFloat();
				result.h = source.readString();
				result.i = source.readString();
				result.j = source.readString();
				result.k = source.readString();
				result.l = source.readString();
				return result;
			}
			case 16+4: {
				return new Road(source);
			}
			case 16+5: {
				// The same two-stage pattern applies: the constructor reads its part, then cost, a
				// one-element boolean array, two distances and the step list follow in that order.
				BusPath result = new BusPath(source);
				float cost = source.readFloat();
				boolean[] values = new boolean[1];
				source.readBooleanArray(values);
				boolean night = values[0];
				float walkDistance = source.readFloat();
				float taxiDistance = source.readFloat();
				// Each step is rebuilt by BusStep.CREATOR. The assignment to h below replaces the
				// preset empty list with this list.
				ArrayList<BusStep> typedArrayList = source.createTypedArrayList(BusStep.CREATOR);
				result.h = new ArrayList<>();
				result.d = cost;
				result.e = night;
				result.f = walkDistance;
				result.g = taxiDistance;
				result.h = typedArrayList;
				return result;
			}
			case 16+6: {
				BusPathV2 result = new BusPathV2(source);
				float cost = source.readFloat();
				boolean[] values = new boolean[1];
				source.readBooleanArray(values);
				boolean night = values[0];
				float walkDistance = source.readFloat();
				float taxiDistance = source.readFloat();
				ArrayList<BusStepV2> typedArrayList = source.createTypedArrayList(BusStepV2.CREATOR);
				result.h = new ArrayList<>();
				result.d = cost;
				result.e = night;
				result.f = walkDistance;
				result.g = taxiDistance;
				result.h = typedArrayList;
				return result;
			}
			case 16+7: {
				BusRouteResult result = new BusRouteResult(source);
				float distance = source.readFloat();
				ArrayList<BusPath> typedArrayList = source.createTypedArrayList(BusPath.CREATOR);
				// A null query written with writeParcelable comes back as null, so e may be null.
				RouteSearch.BusRouteQuery busRouteQuery = source.readParcelable(RouteSearch.BusRouteQuery.class.getClassLoader());
				result.d = new ArrayList<>();
				result.c = distance;
				result.d = typedArrayList;
				result.e = busRouteQuery;
				return result;
			}
			case 16+8: {
				BusRouteResultV2 result = new BusRouteResultV2(source);
				float distance = source.readFloat();
				ArrayList<BusPathV2> typedArrayList = source.createTypedArrayList(BusPathV2.CREATOR);
				RouteSearchV2.BusRouteQuery busRouteQuery = source.readParcelable(RouteSearchV2.BusRouteQuery.class.getClassLoader());
				// The taxi cost comes after the query object, so a writer that puts it earlier
				// shifts every read from that point on.
				float taxiCost = source.readFloat();
				result.d = new ArrayList<>();
				result.c = distance;
				result.d = typedArrayList;
				result.e = busRouteQuery;
				result.f = taxiCost;
				return result;
			}
			case 16+9: {
				// All six parts are read in a fixed order. Any part the writer stored as null
				// comes back as null, and the matching field in the step is then null.
				RouteBusWalkItem walk = source.readParcelable(RouteBusWalkItem.class.getClassLoader());
				ArrayList<RouteBusLineItem> typedArrayList = source.createTypedArrayList(RouteBusLineItem.CREATOR);
				Doorway enter = source.readParcelable(Doorway.class.getClassLoader());
				Doorway exit = source.readParcelable(Doorway.class.getClassLoader());
				RouteRailwayItem railway = source.readParcelable(RouteRailwayItem.class.getClassLoader());
				TaxiItem taxi = source.readParcelable(TaxiItem.class.getClassLoader());
				BusStep result = new BusStep();
				result.b = new ArrayList<>();
				result.a = walk;
				result.b = typedArrayList;
				result.c = enter;
				result.d = exit;
				result.e = railway;
				result.f = taxi;
				return result;
			}
			case 16+10: {
				RouteBusWalkItem walk = source.readParcelable(RouteBusWalkItem.class.getClassLoader());
				ArrayList<RouteBusLineItem> typedArrayList = source.createTypedArrayList(RouteBusLineItem.CREATOR);
				Doorway enter = source.readParcelable(Doorway.class.getClassLoader());
				Doorway exit = source.readParcelable(Doorway.class.getClassLoader());
				RouteRailwayItem railway = source.readParcelable(RouteRailwayItem.class.getClassLoader());
				TaxiItemV2 taxi = source.readParcelable(TaxiItem.class.getClassLoader());
				BusStepV2 result = new BusStepV2();
				result.b = new ArrayList<>();
				result.a = walk;
				result.b = typedArrayList;
				result.c = enter;
				result.d = exit;
				result.e = railway;
				result.f = taxi;
				return result;
			}
			case 16+11: {
				int originID = source.readInt();
				int destID = source.readInt();
				float distance = source.readFloat();
				float duration = source.readFloat();
				String error = source.readString();
				int infoCode = source.readInt();
				DistanceItem result = new DistanceItem();
				// These preset constants are all replaced by the values read, so the returned item
				// depends only on the parcel's content.
				result.a = 1;
				result.b = 1;
				result.c = 0.0F;
				result.d = 0.0F;
				result.a = originID;
				result.b = destID;
				result.c = distance;
				result.d = duration;
				result.e = error;
				result.f = infoCode;
				return result;
			}
			case 16+12: {
				ArrayList<DistanceItem> typedArrayList = source.createTypedArrayList(DistanceItem.CREATOR);
				DistanceResult result = new DistanceResult();
				// The null assignment is replaced at once by the typed list read above.
				result.a = null;
				result.a = typedArrayList;
				return result;
			}
			// Handles every kind outside 0 to 28. For example, a creator made with kind 29 or kind
			// -1 reads a DistanceQuery here.
			default: {
				int type = source.readInt();
				ArrayList<LatLonPoint> typedArrayList = source.createTypedArrayList(LatLonPoint.CREATOR);
				LatLonPoint completionDegree = source.readParcelable(LatLonPoint.class.getClassLoader());
				String method = source.readString();
				int withText = source.readInt();
				DistanceSearch.DistanceQuery result = new DistanceSearch.DistanceQuery();
				// All four presets are replaced by the values read, and c is set straight from the
				// parcel. method may therefore be null if the writer wrote null.
				result.a = 1;
				result.b = new ArrayList<>();
				result.d = "base";
				result.e = 4;
				result.a = type;
				result.b = typedArrayList;
				result.c = completionDegree;
				result.d = method;
				result.e = withText;
				return result;
			}
		}
	}

	/**
	 * The switch mirrors createFromParcel. Wherever an array is allocated, its element type is the
	 * class that createFromParcel builds for the same kind. A size of 0 gives an empty array, and
	 * a negative size makes Java throw NegativeArraySizeException.
	 */
	@Override
	public final Object[] newArray(int size) {
		switch (kind) {
			case 0: {
				PoiItem[] array = new PoiItem[size];
				return array;
			}
			case 1: {
				PoiItem[] array = new PoiItem[size];
				return array;
			}
			case 2: {
				DistrictItem[] array = new DistrictItem[size];
				return array;
			}
			case 3: {
				DistrictSearchQuery[] array = new DistrictSearchQuery[size];
				return array;
			}
			case 4: {
				AoiItem[] array = new AoiItem[size];
				return array;
			}
			case 5: {
				BusinessArea[] array = new BusinessArea[size];
				return array;
			}
			case 6: {
				return null;
			}
			case 7: {
				return null;
			}
			case 8: {
				return null;
			}
			case 9: {
				return null;
			}
			case 10: {
				return null;
			}
			case 11: {
				Business[] array = new Business[size];
				return array;
			}
			case 12: {
				IndoorData[] array = new IndoorData[size];
				return array;
			}
			case 13: {
				IndoorDataV2[] array = new IndoorDataV2[size];
				return array;
			}
			case 14: {
				return null;
			}
			case 15: {
				PoiItemExtension[] array = new PoiItemExtension[size];
				return array;
			}
			case 16: {
				return null;
			}
			case 16+1: {
				return null;
			}
			case 16+2: {
				return null;
			}
			case 16+3: {
				return null;
			}
			case 16+4: {
				return null;
			}
			case 16+5: {
				return null;
			}
			case 16+6: {
				return null;
			}
			case 16+7: {
				BusRouteResult[] array = new BusRouteResult[size];
				return array;
			}
			case 16+8: {
				BusRouteResultV2[] array = new BusRouteResultV2[size];
				return array;
			}
			case 16+9: {
				return null;
			}
			case 16+10: {
				return null;
			}
			case 16+11: {
				DistanceItem[] array = new DistanceItem[size];
				return array;
			}
			case 16+12: {
				DistanceResult[] array = new DistanceResult[size];
				return array;
			}
			default: {
				// Any kind outside 0 to 28 lands here, just as it does in createFromParcel.
				DistanceSearch.DistanceQuery[] array = new DistanceSearch.DistanceQuery[size];
				return array;
			}
		}
	}
}
