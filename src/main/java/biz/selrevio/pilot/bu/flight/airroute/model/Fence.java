/*
 * Base fence model holding a mode and a shape type, both settable after construction.
 */
package biz.selrevio.pilot.bu.flight.airroute.model;

public class Fence {
    public static final int $stable = 8;

    /**
     * transient, so Gson, as used by FenceConverter, leaves both fields out of the stored JSON.
     */
    private transient FenceMode mode;

    private transient FenceShapeType shapeType;

    public Fence(FenceShapeType fenceShapeType, FenceMode fenceMode) {
        this.shapeType = fenceShapeType;
        this.mode = fenceMode;
    }

    public FenceMode getMode() {
        return this.mode;
    }

    public FenceShapeType getShapeType() {
        return this.shapeType;
    }

    public void setMode(FenceMode fenceMode) {
        this.mode = fenceMode;
    }

    public void setShapeType(FenceShapeType fenceShapeType) {
        this.shapeType = fenceShapeType;
    }
}
