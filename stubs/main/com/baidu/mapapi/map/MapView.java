// Stand-in for Baidu Map SDK (renderer, not served here and closed source): a plain view showing each marker as a clickable image placed around the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Zoom controls and the lifecycle calls below do nothing here, unlike the Baidu Map SDK, where
     * onResume, onPause and onDestroy must be forwarded to run and release the map.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void showMarkers(List<Marker> markers) {
        removeAllViews();
        for (Marker marker : markers) {
            ImageView pin = new ImageView(getContext());
            if (marker.icon != null) pin.setImageResource(marker.icon.resId);
            pin.setTag(marker);
            pin.setOnClickListener(v -> {
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick((Marker) v.getTag());
            });
            addView(pin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Places each marker's image (bottom centre on its point) by a simple projection around the map's centre. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MapStatus status = map.getMapStatus();
        double pxPerDegree = 256 * Math.pow(2, status.zoom) / 360 * getResources().getDisplayMetrics().density;
        double latScale = 1 / Math.cos(Math.toRadians(status.target.latitude));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker)) continue;
            LatLng p = ((Marker) child.getTag()).getPosition();
            int x = clamp((right - left) / 2 + (p.longitude - status.target.longitude) * pxPerDegree);
            int y = clamp((bottom - top) / 2 - (p.latitude - status.target.latitude) * pxPerDegree * latScale);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }

    private static int clamp(double px) {
        return (int) Math.max(-100000, Math.min(100000, px));
    }
}
