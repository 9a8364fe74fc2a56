// Stand-in for Baidu Map SDK (renderer, not served here and closed source): makes map status changes.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
