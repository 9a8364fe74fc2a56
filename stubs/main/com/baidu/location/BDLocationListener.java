// Stand-in for Baidu Location SDK (a device, not served here and closed source): receives the positions.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
