package biz.selrevio.pilot.bu.flight.airroute.model;

import biz.selrevio.map.model.LatLng;

import java.util.List;

/**
 * Written for the rebuild (missing from the first commit): a polygon fence, the shape every stored
 * fence is read back as (FenceConverter.toFence). Fields and constructor follow its callers
 * (ElectronicFenceKt: vertexes, inclusion group, mode, shape type).
 */
public final class FencePolygon extends Fence {
    private List<LatLng> fenceVertexes;
    private int includeGroup;

    public FencePolygon(List<LatLng> fenceVertexes, int includeGroup, FenceMode fenceMode, FenceShapeType fenceShapeType) {
        super(fenceShapeType, fenceMode);
        this.fenceVertexes = fenceVertexes;
        this.includeGroup = includeGroup;
    }

    public List<LatLng> getFenceVertexes() {
        return this.fenceVertexes;
    }

    public int getIncludeGroup() {
        return this.includeGroup;
    }
}
