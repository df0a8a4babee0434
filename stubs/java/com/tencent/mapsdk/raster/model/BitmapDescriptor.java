// Stand-in for the Tencent raster map SDK: a marker's icon, here just its colour.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {
    public final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }
}
