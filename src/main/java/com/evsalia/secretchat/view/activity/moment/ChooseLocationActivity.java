/*
 * Lets the user search for a place and pick it. Typed keywords are debounced and sent to the
 * presenter, and results are listed in the RecyclerView. Tapping a row moves the map marker there.
 * Tapping a row's child view returns the place to the caller as an AddressChooseBean under "data"
 * with RESULT_OK. initData also gives the presenter the incoming keyword and a location request,
 * then registers the presenter for location updates. The presenter reports back through
 * onLatLngSelected, showSearchResult and showSearchError.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.contract.ChooseLocationContract;
import com.evsalia.secretchat.bean.other.AddressChooseBean;
import com.evsalia.secretchat.bean.response.SearchPlaceBean;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.presenter.ChooseLocationPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.ChooseLocationAdapter;
import com.tencent.map.geolocation.TencentLocationManager;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.log.core.Logger;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.concurrent.TimeUnit;

public class ChooseLocationActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, ChooseLocationContract.ChooseLocationView {
    @BindView(R.id.choose_location_mapview)
    MapView chooseLocationMapview;
    @BindView(R.id.choose_location_back)
    LinearLayout chooseLocationBack;
    @BindView(R.id.choose_location_keyword)
    EditText chooseLocationKeyword;
    @BindView(R.id.choose_location_clear)
    LinearLayout chooseLocationClear;
    @BindView(R.id.choose_location_recyclerview)
    RecyclerView chooseLocationRecyclerview;
    @BindView(R.id.choose_location_position)
    LinearLayout chooseLocationPosition;
    private ChooseLocationAdapter locationAdapter;
    /**
     * Read from the launching intent's "keyword" extra and copied to the presenter.
     */
    private String keyword;
    private TencentMap map;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chooselocation;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ChooseLocationPresenter();
    }

    @Override
    public void initData() {
        keyword = getIntent().getExtras().getString("keyword");

        map = chooseLocationMapview.getMap();
        
        // A fixed zoom of 16 is applied once. Later marker moves only pan the map with animateTo.
        map.moveCamera(CameraUpdateFactory.zoomTo(16.0F));
        
        locationAdapter = new ChooseLocationAdapter();
        locationAdapter.setOnItemClickListener(this);
        locationAdapter.setOnItemChildClickListener(this);
        chooseLocationRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        chooseLocationRecyclerview.setAdapter(locationAdapter);
        
        // Text changes in the keyword box feed searchKeyword once typing pauses, on the schedulers
        // from RxUtils.
        RxTextView.textChanges(chooseLocationKeyword)
                .debounce(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::searchKeyword);

        // The presenter's fields are set before requestLocationUpdates registers it as the
        // listener, so they are already filled when callbacks arrive. The Context comes from the
        // presenter's view, which is this activity.
        ChooseLocationPresenter locationPresenter = (ChooseLocationPresenter) presenter;
        locationPresenter.keyword = keyword;
        locationPresenter.locationRequest = TencentLocationRequest.create();
        locationPresenter.locationRequest.setRequestLevel(3);
        int errorCode = TencentLocationManager.getInstance((Context) locationPresenter.getView())
                .requestLocationUpdates(locationPresenter.locationRequest, locationPresenter);
        // A non-zero return only goes to the log; the user sees nothing.
        if (errorCode != 0) {
            Logger.e("location error,error code = ".concat(String.valueOf(errorCode)));
        }
    }

    private void searchKeyword(CharSequence charSequence) throws Exception {
        // Empty text sends no search, so the last results stay in the list.
        if (charSequence.toString().length() > 0) {
            ((ChooseLocationPresenter) presenter).searchPlace(charSequence.toString());
        }
    }

    @OnClick({R.id.choose_location_back, R.id.choose_location_clear, R.id.choose_location_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_location_back:
                onBackPressed();
                break;
            case R.id.choose_location_clear:
                // This fires a text change, but searchKeyword ignores the empty text, so the list
                // is not cleared.
                chooseLocationKeyword.setText("");
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which holds the SearchPlaceBean.DataBean items
        // passed in by showSearchResult.
        SearchPlaceBean.DataBean bean = (SearchPlaceBean.DataBean) locationAdapter.getData().get(position);
        AddressChooseBean chooseBean = new AddressChooseBean();
        chooseBean.setLat(bean.getLocation().getLat());
        chooseBean.setLng(bean.getLocation().getLng());
        chooseBean.setAddress(bean.getAddress());
        chooseBean.setLocation(bean.getTitle());

        // The caller reads the chosen place from the "data" key of the result extras.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", chooseBean);
        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap only previews the place on the map; the screen stays open.
        SearchPlaceBean.DataBean bean = (SearchPlaceBean.DataBean) locationAdapter.getData().get(position);
        moveMarker(new LatLng(bean.getLocation().getLat(), bean.getLocation().getLng()));
    }

    @Override
    public void onLatLngSelected(LatLng latLng) {
        moveMarker(latLng);
    }

    @Override
    public void showSearchError(String msg) {
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public void showSearchResult(SearchPlaceBean bean) {
        // An empty result list leaves the previous results visible instead of replacing them.
        if (bean.getData().size() > 0) {
            locationAdapter.replaceData(bean.getData());
        }
    }

    private void moveMarker(LatLng latlng) {
        // Existing overlays are removed first, so only one marker is on the map at a time.
        map.clearAllOverlays();
        map.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.defaultMarker()).draggable(true));
        map.animateTo(latlng);
    }

    @Override
    public void onDestroy() {
        // The MapView gets its own lifecycle calls before the base class runs.
        chooseLocationMapview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        chooseLocationMapview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
