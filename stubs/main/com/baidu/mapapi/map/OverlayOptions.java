// Stand-in for Baidu Map SDK (renderer, not served here and closed source): the description of something to draw on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
