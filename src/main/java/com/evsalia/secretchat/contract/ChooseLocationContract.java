/*
 * Location picker view: a LatLng chosen on the Tencent map SDK, or a place search's result or
 * error.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.SearchPlaceBean;
import com.tencent.mapsdk.raster.model.LatLng;

public interface ChooseLocationContract {

    interface ChooseLocationView {
        void onLatLngSelected(LatLng latLng);

        void showSearchError(String msg);

        void showSearchResult(SearchPlaceBean bean);
    }
}
