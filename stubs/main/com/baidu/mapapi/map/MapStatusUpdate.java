// Stand-in for Baidu Map SDK (renderer, not served here and closed source): a change of the map's centre and zoom.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
