/*
 * Holds the mutable settings for one map marker: position, text, icon source, anchor, offset,
 * rotation, altitude, drawing order and visibility. Every field has a plain getter and setter with
 * no checks. Only the position getter does extra work, filling in a fallback when nothing is set.
 * Unset fields keep the defaults given at their declarations.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel.model;

import biz.selrevio.map.model.LatLng;

import androidx.compose.ui.geometry.OffsetKt;

/**
 * 地图标记配置
 */
public final class MarkerOptions {

    public static final int $stable = 8;
    private LatLng latLng;
    private String title;
    private String snippet;
    /**
     * Typed as Object, so any image value is accepted and nothing checks it here.
     */
    private Object bitmap;
    /**
     * Nullable, so null means no icon resource is set, not resource id 0.
     */
    private Integer iconResId;
    private boolean draggable;
    /**
     * Starts at full opacity and visible, so a marker shows unless these values are changed.
     */
    private float alpha = 1.0f;
    /**
     * Defaults are 0.5 horizontally and 1.0 vertically; the setters accept any float without
     * clamping.
     */
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    /**
     * A Compose Offset packed into one long, starting at zero on both axes.
     */
    private long offset = OffsetKt.Offset(0.0f, 0.0f);
    private float rotation;
    /**
     * Null means no altitude was given; it is kept apart from 0.0.
     */
    private Double alt;
    private boolean flat;
    private float zIndex;
    private boolean visible = true;

    public final LatLng getLatLng() {
        // When no position is set, a new LatLng(0.0, 0.0) is returned but not stored, so changing
        // that object does not change this marker.
        LatLng latLng = this.latLng;
        if (latLng == null) {
            latLng = new LatLng(0.0, 0.0);
        }

        return latLng;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final Double getAlt() {
        return this.alt;
    }

    public final float getAnchorU() {
        return this.anchorU;
    }

    public final float getAnchorV() {
        return this.anchorV;
    }

    public final Object getBitmap() {
        return this.bitmap;
    }

    public final boolean getDraggable() {
        return this.draggable;
    }

    public final boolean getFlat() {
        return this.flat;
    }

    public final Integer getIconResId() {
        return this.iconResId;
    }

    /**
     * Returns the packed Offset long as stored, without unpacking it.
     */
    public final long getOffset_F1C5BW0() {
        return this.offset;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setAlt(Double alt) {
        this.alt = alt;
    }

    public final void setAnchorU(float anchorU) {
        this.anchorU = anchorU;
    }

    public final void setAnchorV(float anchorV) {
        this.anchorV = anchorV;
    }

    public final void setBitmap(Object bitmap) {
        this.bitmap = bitmap;
    }

    public final void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public final void setFlat(boolean flat) {
        this.flat = flat;
    }

    public final void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public final void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * Takes a packed Offset long, such as the Offset(0f, 0f) default, and stores it unchanged.
     */
    public final void setOffset_k_4lQ0M(long offset) {
        this.offset = offset;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
