// Stand-in for the Google Maps SDK's Marker: a marker kept in its map's in-memory list.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Keeps position, title, rotation and info-window state in plain fields; unlike the SDK, remove
 * only drops the marker from its owner list.
 */
public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private String title;
    private float rotation;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnchor(float u, float v) {
        // only moves the drawn icon; nothing is drawn here
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
