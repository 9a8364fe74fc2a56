// Stand-in for Baidu Map SDK (renderer, not served here and closed source): keeps the markers, centre and device position; MapView shows the markers.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private MyLocationData locationData;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void clear() {
        markers.clear();
        view.showMarkers(markers);
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        view.requestLayout();
    }

    /** The map's centre and zoom (what setMapStatus set). */
    public MapStatus getMapStatus() {
        return status;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
            view.showMarkers(markers);
        }
        return overlay;
    }

    /** The markers on the map, in the order they were added (read-only; for a host to see the map's state). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    /** The device position last set (null before any). */
    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
