// Stand-in for the Tencent raster map SDK's MapView: no map tiles; it draws the markers as dots
// placed around the camera centre (Web Mercator at the camera's zoom).
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE0));
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * Does nothing, unlike the SDK's onPause.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.clearAllOverlays();
    }

    /**
     * Draws only 12-pixel dots in each icon's colour over a plain background, where the SDK draws
     * map tiles and marker bitmaps.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double worldSize = 256 * Math.pow(2, map.zoom);
        for (MarkerOptions marker : map.markers) {
            float x = getWidth() / 2f + (float) ((mercX(marker.getPosition()) - mercX(map.center)) * worldSize);
            float y = getHeight() / 2f + (float) ((mercY(marker.getPosition()) - mercY(map.center)) * worldSize);
            paint.setColor(marker.getIcon().color);
            canvas.drawCircle(x, y, 12, paint);
        }
    }

    private static double mercX(LatLng p) {
        return (p.getLongitude() + 180) / 360;
    }

    private static double mercY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.getLatitude()));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
