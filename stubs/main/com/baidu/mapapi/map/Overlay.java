// Stand-in for Baidu Map SDK (renderer, not served here and closed source): something drawn on the map.
package com.baidu.mapapi.map;

/**
 * Unlike the Baidu Map SDK class, this stub has no members, not even remove().
 */
public abstract class Overlay {
}
