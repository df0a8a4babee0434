// Stand-in for the Tencent raster map SDK: the map's state (camera centre and zoom, markers);
// its MapView draws it.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final MapView view;
    final List<MarkerOptions> markers = new ArrayList<>();
    LatLng center = new LatLng(39.908823, 116.397470);
    float zoom = 10f;

    TencentMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        zoom = update.zoom;
        view.invalidate();
    }

    public void animateTo(LatLng latLng) {
        center = latLng;
        view.invalidate();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void clearAllOverlays() {
        markers.clear();
        view.invalidate();
    }
}
