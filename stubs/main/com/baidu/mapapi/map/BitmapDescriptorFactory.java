// Stand-in for Baidu Map SDK (renderer, not served here and closed source): makes marker images from resources.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
