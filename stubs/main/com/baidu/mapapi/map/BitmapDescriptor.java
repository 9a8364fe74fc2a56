// Stand-in for Baidu Map SDK (renderer, not served here and closed source): a marker image, kept as its drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
