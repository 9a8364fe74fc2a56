// Stand-in for Baidu Location SDK (a device, not served here and closed source): reports the position of the setting baidu.location ("lat,lng,city") on the main thread after start() and every scan span until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            String[] p = System.getProperty("baidu.location", "31.230416,121.473701,上海市").split(",");
            BDLocation location = new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), 30f, 0f,
                    p.length > 2 ? p[2].trim() : "");
            if (option.scanSpan > 0) handler.postDelayed(this, option.scanSpan);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stop() {
        handler.removeCallbacks(fix);
    }
}
