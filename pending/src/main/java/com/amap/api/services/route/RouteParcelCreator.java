/*
 * Rebuilds many route-search value types from an Android Parcel through one Parcelable.Creator
 * whose behaviour is chosen by an integer code fixed at construction. createFromParcel switches on
 * that code, creates the matching object, and pulls fields off the parcel in a fixed sequence.
 * That sequence has to match the order in which the fields were written, since a Parcel is read by
 * position with no field names. Several types receive the parcel in their own constructor first,
 * and the reads here continue from the position that constructor leaves. newArray uses the same
 * code to return either a typed array or null, and codes 0 to 28 have their own branches while any
 * other value is handled as a truck route query.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

/**
 * The only state is the code in type, so a given instance builds the same kind of object on every
 * call.
 */
public final class RouteParcelCreator implements Parcelable.Creator {
    /**
     * Code that selects the target type in both methods; for example 7 yields DriveRouteResult
     * objects and arrays, while 29, -1 or any other value outside 0 to 28 falls to the truck query
     * default.
     */
    public final int type;

    public RouteParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Returns a newly built object whose class depends on type. Each call moves the parcel cursor
     * past exactly the fields its branch reads, so any mismatch with the writer's order shifts
     * every later value into the wrong field or makes a typed read fail.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        // Shared flag for the two branches that decode a boolean from an int (cases 5 and 26); a
        // call enters only one branch, so it starts false in each.
        boolean z = false;
        switch (i) {
            case 0:
                District district = new District();
                // A District needs only two strings, read in field order a then b.
                district.a = parcel.readString();
                district.b = parcel.readString();
                return district;
            case 1:
                Doorway doorway = new Doorway();
                doorway.a = parcel.readString();
                // The point is a nested parcelable, so the class loader is supplied to let
                // readParcelable resolve the concrete class recorded in the parcel.
                doorway.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                return doorway;
            case 2:
                // The constructor is handed the parcel, and the reads below start wherever the
                // parcel position stands after it returns.
                DrivePath drivePath = new DrivePath(parcel);
                drivePath.h = new ArrayList();
                drivePath.d = parcel.readString();
                drivePath.e = parcel.readFloat();
                drivePath.f = parcel.readFloat();
                // createTypedArrayList reads a length prefix and then that many records; a list
                // written as null comes back as null and replaces the empty list set above.
                drivePath.h = parcel.createTypedArrayList(DriveStep.CREATOR);
                drivePath.g = parcel.readInt();
                return drivePath;
            case 3:
                DrivePathV2 drivePathV2 = new DrivePathV2(parcel);
                drivePathV2.d = new ArrayList();
                new ArrayList();
                // The returned string is discarded, but the read still moves the cursor past it;
                // removing the call would make the following list read start one field early.
                parcel.readString();
                drivePathV2.d = parcel.createTypedArrayList(DriveStepV2.CREATOR);
                return drivePathV2;
            case 4:
                DrivePlanPath drivePlanPath = new DrivePlanPath();
                drivePlanPath.c = new ArrayList();
                drivePlanPath.a = parcel.readFloat();
                drivePlanPath.b = parcel.readInt();
                drivePlanPath.c = parcel.createTypedArrayList(DrivePlanStep.CREATOR);
                return drivePlanPath;
            case 5:
                DrivePlanStep drivePlanStep = new DrivePlanStep();
                drivePlanStep.e = new ArrayList();
                drivePlanStep.a = parcel.readString();
                drivePlanStep.b = parcel.readString();
                drivePlanStep.c = parcel.readFloat();
                // Only the exact value 1 gives true; 0, 2 or -1 all give false.
                if (parcel.readInt() == 1) {
                    z = true;
                }
                drivePlanStep.d = z;
                drivePlanStep.c = parcel.readFloat();
                drivePlanStep.e = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                return drivePlanStep;
            case 6:
                DriveRoutePlanResult driveRoutePlanResult = new DriveRoutePlanResult(parcel);
                // The two lists are read back to back, plan paths first and then time info,
                // followed by the nested query.
                driveRoutePlanResult.c = new ArrayList<>();
                driveRoutePlanResult.d = new ArrayList<>();
                driveRoutePlanResult.c = parcel.createTypedArrayList(DrivePlanPath.CREATOR);
                driveRoutePlanResult.d = parcel.createTypedArrayList(TimeInfo.CREATOR);
                driveRoutePlanResult.e = (RouteSearch.DrivePlanQuery) parcel.readParcelable(RouteSearch.DrivePlanQuery.class.getClassLoader());
                return driveRoutePlanResult;
            case 7:
                DriveRouteResult driveRouteResult = new DriveRouteResult(parcel);
                driveRouteResult.d = new ArrayList();
                driveRouteResult.c = parcel.readFloat();
                driveRouteResult.d = parcel.createTypedArrayList(DrivePath.CREATOR);
                driveRouteResult.e = (RouteSearch.DriveRouteQuery) parcel.readParcelable(RouteSearch.DriveRouteQuery.class.getClassLoader());
                return driveRouteResult;
            case 8:
                DriveRouteResultV2 driveRouteResultV2 = new DriveRouteResultV2(parcel);
                driveRouteResultV2.d = new ArrayList();
                driveRouteResultV2.c = parcel.readFloat();
                driveRouteResultV2.d = parcel.createTypedArrayList(DrivePathV2.CREATOR);
                driveRouteResultV2.e = (RouteSearchV2.DriveRouteQuery) parcel.readParcelable(RouteSearchV2.DriveRouteQuery.class.getClassLoader());
                return driveRouteResultV2;
            case 9:
                DriveStep driveStep = new DriveStep(0);
                driveStep.i = new ArrayList();
                driveStep.l = new ArrayList();
                driveStep.m = new ArrayList();
                driveStep.a = parcel.readString();
                driveStep.b = parcel.readString();
                driveStep.c = parcel.readString();
                driveStep.d = parcel.readFloat();
                driveStep.e = parcel.readFloat();
                driveStep.f = parcel.readFloat();
                driveStep.g = parcel.readString();
                driveStep.h = parcel.readFloat();
                // Point lists sit between strings in the stream, and each list read consumes its
                // count and every element before the next string read begins.
                driveStep.i = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                driveStep.j = parcel.readString();
                driveStep.k = parcel.readString();
                driveStep.l = parcel.createTypedArrayList(RouteSearchCity.CREATOR);
                driveStep.m = parcel.createTypedArrayList(TMC.CREATOR);
                return driveStep;
            case 10:
                DriveStepV2 driveStepV2 = new DriveStepV2(0);
                driveStepV2.d = new ArrayList();
                driveStepV2.e = new ArrayList();
                driveStepV2.f = new ArrayList();
                driveStepV2.a = parcel.readString();
                driveStepV2.b = parcel.readString();
                driveStepV2.c = parcel.readString();
                driveStepV2.d = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                driveStepV2.e = parcel.createTypedArrayList(RouteSearchCity.CREATOR);
                driveStepV2.f = parcel.createTypedArrayList(TMC.CREATOR);
                return driveStepV2;
            case 11:
                // Path, Railway, RoutePlanResult and RouteResult are built by their parcel
                // constructors alone, with nothing read here afterwards.
                return new Path(parcel);
            case 12:
                return new Railway(parcel);
            case 13:
                RailwaySpace railwaySpace = new RailwaySpace();
                railwaySpace.a = parcel.readString();
                railwaySpace.b = parcel.readFloat();
                return railwaySpace;
            case 14:
                RailwayStationItem railwayStationItem = new RailwayStationItem();
                railwayStationItem.f = false;
                railwayStationItem.g = false;
                railwayStationItem.a = parcel.readString();
                railwayStationItem.b = parcel.readString();
                railwayStationItem.c = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                railwayStationItem.d = parcel.readString();
                railwayStationItem.e = parcel.readString();
                // readBooleanArray requires the written array length to equal this array's length,
                // so the writer must have stored exactly two flags; the first becomes f and the
                // second g.
                boolean[] zArr = new boolean[2];
                parcel.readBooleanArray(zArr);
                railwayStationItem.f = zArr[0];
                railwayStationItem.g = zArr[1];
                railwayStationItem.h = parcel.readFloat();
                return railwayStationItem;
            case 15:
                RidePath ridePath = new RidePath(parcel);
                ridePath.d = new ArrayList();
                ridePath.d = parcel.createTypedArrayList(RideStep.CREATOR);
                return ridePath;
            case 16:
                RideRouteResult rideRouteResult = new RideRouteResult(parcel);
                rideRouteResult.c = new ArrayList<>();
                rideRouteResult.c = parcel.createTypedArrayList(RidePath.CREATOR);
                rideRouteResult.d = (RouteSearch.RideRouteQuery) parcel.readParcelable(RouteSearch.RideRouteQuery.class.getClassLoader());
                return rideRouteResult;
            case 17:
                RideRouteResultV2 rideRouteResultV2 = new RideRouteResultV2(parcel);
                rideRouteResultV2.c = new ArrayList<>();
                rideRouteResultV2.c = parcel.createTypedArrayList(RidePath.CREATOR);
                rideRouteResultV2.d = (RouteSearchV2.RideRouteQuery) parcel.readParcelable(RouteSearch.RideRouteQuery.class.getClassLoader());
                return rideRouteResultV2;
            case 18:
                RideStep rideStep = new RideStep(0);
                rideStep.f = new ArrayList();
                rideStep.a = parcel.readString();
                rideStep.b = parcel.readString();
                rideStep.c = parcel.readString();
                rideStep.d = parcel.readFloat();
                rideStep.e = parcel.readFloat();
                rideStep.f = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                rideStep.g = parcel.readString();
                rideStep.h = parcel.readString();
                return rideStep;
            case 19:
                RouteBusLineItem routeBusLineItem = new RouteBusLineItem(parcel);
                routeBusLineItem.r = new ArrayList();
                routeBusLineItem.t = new ArrayList();
                // The start and end stations are read as two separate parcelables before the point
                // list, the int and the station list.
                routeBusLineItem.p = (BusStationItem) parcel.readParcelable(BusStationItem.class.getClassLoader());
                routeBusLineItem.q = (BusStationItem) parcel.readParcelable(BusStationItem.class.getClassLoader());
                routeBusLineItem.r = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                // A single int sits between the point list and the station list, so this read has
                // to stay in this position.
                routeBusLineItem.s = parcel.readInt();
                routeBusLineItem.t = parcel.createTypedArrayList(BusStationItem.CREATOR);
                routeBusLineItem.u = parcel.readFloat();
                return routeBusLineItem;
            case 20:
                RouteBusWalkItem routeBusWalkItem = new RouteBusWalkItem(parcel);
                routeBusWalkItem.e = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                routeBusWalkItem.f = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                return routeBusWalkItem;
            case 21:
                return new RoutePlanResult(parcel);
            case 22:
                RouteRailwayItem routeRailwayItem = new RouteRailwayItem(parcel);
                routeRailwayItem.i = new ArrayList();
                routeRailwayItem.j = new ArrayList();
                routeRailwayItem.k = new ArrayList();
                // These reads continue after the RouteRailwayItem parcel constructor: train
                // fields, then the two station endpoints, then three lists in the order stations,
                // railways, spaces.
                routeRailwayItem.c = parcel.readString();
                routeRailwayItem.d = parcel.readString();
                routeRailwayItem.e = parcel.readFloat();
                routeRailwayItem.f = parcel.readString();
                routeRailwayItem.g = (RailwayStationItem) parcel.readParcelable(RailwayStationItem.class.getClassLoader());
                routeRailwayItem.h = (RailwayStationItem) parcel.readParcelable(RailwayStationItem.class.getClassLoader());
                routeRailwayItem.i = parcel.createTypedArrayList(RailwayStationItem.CREATOR);
                routeRailwayItem.j = parcel.createTypedArrayList(Railway.CREATOR);
                routeRailwayItem.k = parcel.createTypedArrayList(RailwaySpace.CREATOR);
                return routeRailwayItem;
            case 23:
                return new RouteResult(parcel);
            case 24:
                RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery();
                busRouteQuery.f = "base";
                busRouteQuery.a = (RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                busRouteQuery.b = parcel.readInt();
                busRouteQuery.c = parcel.readString();
                // The int for e is read before the string for d, so field letters do not follow
                // stream order; keep this sequence when editing.
                busRouteQuery.e = parcel.readInt();
                busRouteQuery.d = parcel.readString();
                busRouteQuery.f = parcel.readString();
                return busRouteQuery;
            case 25:
                RouteSearch.DrivePlanQuery drivePlanQuery = new RouteSearch.DrivePlanQuery();
                drivePlanQuery.c = 1;
                drivePlanQuery.d = 0;
                drivePlanQuery.e = 0;
                drivePlanQuery.f = 0;
                drivePlanQuery.g = 48;
                drivePlanQuery.a = (RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                drivePlanQuery.b = parcel.readString();
                // Fields c through g are read as five consecutive ints, in that order.
                drivePlanQuery.c = parcel.readInt();
                drivePlanQuery.d = parcel.readInt();
                drivePlanQuery.e = parcel.readInt();
                drivePlanQuery.f = parcel.readInt();
                drivePlanQuery.g = parcel.readInt();
                return drivePlanQuery;
            case 26:
                RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery();
                driveRouteQuery.f = true;
                driveRouteQuery.g = 0;
                driveRouteQuery.h = null;
                driveRouteQuery.i = "base";
                driveRouteQuery.a = (RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                driveRouteQuery.b = parcel.readInt();
                driveRouteQuery.c = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                // The waypoint groups are stored as a count followed by that many LatLonPoint
                // lists. A count of 0 leaves d null rather than empty, and a count of 2 creates a
                // list and appends two inner lists. A negative count creates an empty list because
                // the loop never runs.
                int readInt = parcel.readInt();
                if (readInt == 0) {
                    driveRouteQuery.d = null;
                } else {
                    driveRouteQuery.d = new ArrayList();
                }
                for (int i2 = 0; i2 < readInt; i2++) {
                    // Each inner list carries its own length prefix, so groups of different sizes,
                    // such as 3 points followed by 1, stay separate.
                    driveRouteQuery.d.add(parcel.createTypedArrayList(LatLonPoint.CREATOR));
                }
                driveRouteQuery.e = parcel.readString();
                // Same rule as the plan step branch, where only 1 means true; it reuses z, which
                // is still false at this point.
                if (parcel.readInt() == 1) {
                    z = true;
                }
                driveRouteQuery.f = z;
                driveRouteQuery.g = parcel.readInt();
                driveRouteQuery.h = parcel.readString();
                driveRouteQuery.i = parcel.readString();
                return driveRouteQuery;
            case 27:
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo();
                fromAndTo.a = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndTo.b = (LatLonPoint) parcel.readParcelable(LatLonPoint.class.getClassLoader());
                fromAndTo.c = parcel.readString();
                fromAndTo.d = parcel.readString();
                fromAndTo.e = parcel.readString();
                fromAndTo.f = parcel.readString();
                return fromAndTo;
            case 28:
                RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery();
                rideRouteQuery.c = "base";
                rideRouteQuery.a = (RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                rideRouteQuery.b = parcel.readInt();
                rideRouteQuery.c = parcel.readString();
                return rideRouteQuery;
            // Reached for code 29 and for every value outside 0 to 28.
            default:
                RouteSearch.TruckRouteQuery truckRouteQuery = new RouteSearch.TruckRouteQuery();
                truckRouteQuery.b = 2;
                truckRouteQuery.j = "base";
                truckRouteQuery.a = (RouteSearch.FromAndTo) parcel.readParcelable(RouteSearch.FromAndTo.class.getClassLoader());
                truckRouteQuery.b = parcel.readInt();
                truckRouteQuery.c = parcel.readInt();
                // A point list sits between the two leading ints and the five floats, and the
                // final string read ends the record.
                truckRouteQuery.d = parcel.createTypedArrayList(LatLonPoint.CREATOR);
                truckRouteQuery.e = parcel.readFloat();
                truckRouteQuery.f = parcel.readFloat();
                truckRouteQuery.g = parcel.readFloat();
                truckRouteQuery.h = parcel.readFloat();
                truckRouteQuery.i = parcel.readFloat();
                truckRouteQuery.j = parcel.readString();
                return truckRouteQuery;
        }
    }

    /**
     * Supplies the typed array the platform asks for when unparcelling arrays; the element class
     * matches the createFromParcel branch for the same code.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 9:
            case 10:
            case 11:
            case 15:
            case 19:
            case 20:
                // For these twelve codes no array is created, so a caller asking for an array of
                // these types receives null instead of an array of length i.
                return null;
            case 6:
                return new DriveRoutePlanResult[i];
            case 7:
                return new DriveRouteResult[i];
            case 8:
                return new DriveRouteResultV2[i];
            case 12:
                return new Railway[i];
            case 13:
                return new RailwaySpace[i];
            case 14:
                return new RailwayStationItem[i];
            case 16:
                return new RideRouteResult[i];
            case 17:
                return new RideRouteResultV2[i];
            case 18:
                return new RideStep[i];
            case 21:
                return new RoutePlanResult[i];
            case 22:
                return new RouteRailwayItem[i];
            case 23:
                return new RouteResult[i];
            case 24:
                return new RouteSearch.BusRouteQuery[i];
            case 25:
                return new RouteSearch.DrivePlanQuery[i];
            case 26:
                return new RouteSearch.DriveRouteQuery[i];
            case 27:
                return new RouteSearch.FromAndTo[i];
            case 28:
                return new RouteSearch.RideRouteQuery[i];
            // Mirrors the createFromParcel default, so code 29 and any unmatched value yield
            // TruckRouteQuery arrays.
            default:
                return new RouteSearch.TruckRouteQuery[i];
        }
    }
}
