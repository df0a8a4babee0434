// Stand-in for the Tencent raster map SDK: a change of the map's camera (here, its zoom level).
package com.tencent.tencentmap.mapsdk.map;

public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
