// Stand-in for Baidu Map SDK (renderer, not served here and closed source): how the device position is drawn (ignored).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
