package uom;

/**
 * Written for the rebuild (missing from the first commit): the UOM flight status the FPV view
 * model keeps for the current flight (its {@code coordinateSystem}): FpvTelemetryListener writes the
 * position (latitude/longitude in 1e-7 degrees), altitude, speed and precision values from each
 * global-position message, FpvUasStateListener the flight status (a {@link FlightStatus} value, ""
 * when undefined), and UomFlightStatusReporter the registration mark, model, report time and flight
 * order id before it reports. Getters in the forms the callers use.
 */
public final class UomFlightStatus {
    private String flightStatus = "";
    private String uasModel = "";
    private String regMark = "";
    private String time = "";
    private String flightOrderId = "";
    private int lat;
    private int lng;
    private int satellites;
    private int altMode;
    private int alt;
    private int hdop;
    private int vdop;
    private int speed;

    public String getFlightStatus() { return flightStatus; }

    public void setFlightStatus(String flightStatus) { this.flightStatus = flightStatus; }

    /** The flight status as the reporter reads it. */
    public String currentAction() { return flightStatus; }

    public String getUasModel() { return uasModel; }

    public String uasModel() { return uasModel; }

    public void setUasModel(String uasModel) { this.uasModel = uasModel; }

    public String regMark() { return regMark; }

    public void setRegMark(String regMark) { this.regMark = regMark; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public String getFlightOrderId() { return flightOrderId; }

    public void setFlightOrderId(String flightOrderId) { this.flightOrderId = flightOrderId; }

    public int latitudeE7() { return lat; }

    public void setLat(int lat) { this.lat = lat; }

    public int longitudeE7() { return lng; }

    public void setLng(int lng) { this.lng = lng; }

    public int getSatellites() { return satellites; }

    public void setSatellites(int satellites) { this.satellites = satellites; }

    public int getAltMode() { return altMode; }

    public void setAltMode(int altMode) { this.altMode = altMode; }

    public int getAlt() { return alt; }

    public void setAlt(int alt) { this.alt = alt; }

    public int getHdop() { return hdop; }

    public void setHdop(int hdop) { this.hdop = hdop; }

    public int getVdop() { return vdop; }

    public void setVdop(int vdop) { this.vdop = vdop; }

    public int getSpeed() { return speed; }

    public void setSpeed(int speed) { this.speed = speed; }

    /** The values as one line, for the log. */
    public String describe() {
        return "UomFlightStatus(flightStatus=" + flightStatus + ", uasModel=" + uasModel + ", regMark=" + regMark
                + ", time=" + time + ", flightOrderId=" + flightOrderId + ", lat=" + lat + ", lng=" + lng
                + ", satellites=" + satellites + ", altMode=" + altMode + ", alt=" + alt + ", hdop=" + hdop
                + ", vdop=" + vdop + ", speed=" + speed + ")";
    }

    @Override
    public String toString() { return describe(); }
}
