/*
 * Lists every DatingType in a four-column grid and, below it, the recommended themes for the
 * chosen type. Start-up and each type click ask the presenter for themes. The presenter answers
 * through showThemes, which replaces the whole list, or through showTheme, which swaps one row in
 * place. Errors show as a toast.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.DatingType;
import com.evsalia.secretchat.bean.other.DatingTypeBean;
import com.evsalia.secretchat.bean.response.RecommendTheme;
import com.evsalia.secretchat.contract.HomeContract;
import com.evsalia.secretchat.presenter.DatingPresenter;
import com.evsalia.secretchat.view.adapter.DatingThemeDetailAdapter;
import com.evsalia.secretchat.view.adapter.DatingTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The V2 dating tab: the dating types above the recommended themes of the chosen type; a theme's
 * heart likes it or takes the like back.
 */
public class DatingAndLocationFragment extends BaseFragment<DatingPresenter> implements HomeContract.ThemeView {
    /**
     * Created with no data; its rows arrive through showThemes.
     */
    private final DatingThemeDetailAdapter themeAdapter = new DatingThemeDetailAdapter(null);
    @BindView(R.id.datingandlocation_types)
    RecyclerView datingandlocationTypes;
    @BindView(R.id.datingandlocation_themes)
    RecyclerView datingandlocationThemes;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_datingandlocation;
    }

    @Override
    public DatingPresenter createPresenter() {
        return new DatingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // One bean per enum constant, in declared order, so a clicked position maps straight to
        // its type.
        List<DatingTypeBean> types = new ArrayList<>();
        for (DatingType type : DatingType.values()) {
            types.add(new DatingTypeBean(type));
        }
        DatingTypeAdapter typeAdapter = new DatingTypeAdapter(types);
        typeAdapter.setOnItemClickListener((a, view, position) -> presenter.loadThemes(types.get(position).getDatingType()));
        datingandlocationTypes.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        datingandlocationTypes.setAdapter(typeAdapter);
        datingandlocationThemes.setLayoutManager(new LinearLayoutManager(getActivity()));
        datingandlocationThemes.setAdapter(themeAdapter);
        // Any child click in a theme row sends that row's position and theme id to interest;
        // showTheme later takes a position of the same kind.
        themeAdapter.setOnItemChildClickListener((a, view, position) ->
                presenter.interest(position, ((RecommendTheme) themeAdapter.getItem(position)).getId()));
        // The first type loads at start, which needs DatingType to have at least one constant, or
        // get(0) throws.
        presenter.loadThemes(types.get(0).getDatingType());
    }

    @Override
    public void showThemes(List<RecommendTheme> themes) {
        themeAdapter.replaceData(themes);
    }

    @Override
    public void showTheme(int position, RecommendTheme theme) {
        // The position must still be inside the list, or set throws; only that one row is redrawn.
        themeAdapter.getData().set(position, theme);
        themeAdapter.notifyItemChanged(position);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getActivity(), message);
    }
}
