// Stand-in for the Tencent raster map SDK: makes camera updates.
package com.tencent.tencentmap.mapsdk.map;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
