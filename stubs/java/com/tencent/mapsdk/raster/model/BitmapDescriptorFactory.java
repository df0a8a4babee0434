// Stand-in for the Tencent raster map SDK: makes marker icons.
package com.tencent.mapsdk.raster.model;

import android.graphics.Color;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(Color.RED);
    }
}
