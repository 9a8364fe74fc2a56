/*
 * Opens an installed app that handles geo URIs at the given point, or shows a toast when no such
 * app exists.
 */
package com.priletec.charge.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.corelibs.utils.ToastMgr;

public class NavigationUtils {

    /**
     * 调起地图应用导航到指定位置
     */
    public static void startNavigation(Context context, double latitude, double longitude) {
        String location = latitude + "," + longitude;
        // Latitude 31.2 and longitude 121.5 give "geo:31.2,121.5?q=31.2,121.5".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + location + "?q=" + location));
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // throws when nothing handles the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastMgr.show("未找到地图应用");
        }
    }
}
