/*
 * Lets the user type a keyword, searches users by it on the server, and lists the matches. The
 * keyboard's search action runs checkKeyword through Validator and then performSearch, which calls
 * SAPI.searchUser with the trimmed keyword and subscribes a SearchObserver built on this screen's
 * SearchPresenter. showLoading, showError and showResult make up the SearchContract.SearchView
 * side: they show progress, a toast, or either the result list or an empty-state text. Tapping a
 * row opens PersonHomeActivity for that user's id, and the cancel text hides the keyboard and goes
 * back.
 */
package com.evsalia.secretchat.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.KeyboardUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.comm.lib.view.widgets.DividerDecoration;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.contract.SearchContract;
import com.evsalia.secretchat.bean.response.SearchResponse;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.presenter.SearchObserver;
import com.evsalia.secretchat.presenter.SearchPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.adapter.SearchUserAdapter;
import com.trello.rxlifecycle2.LifecycleProvider;

public class SearchUserActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener, SearchContract.SearchView {

    @BindView(R.id.searchuser_key)
    EditText searchuserKey;
    @BindView(R.id.searchuser_cancel)
    TextView searchuserCancel;
    @BindView(R.id.searchuser_null)
    TextView searchuserNull;
    @BindView(R.id.searchuser_recyclerview)
    RecyclerView searchuserRecyclerview;

    /**
     * Created in initData, so initData must run before any result or row click touches it.
     */
    private SearchUserAdapter searchUserAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_searchuser;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public final void initData() {
        searchuserKey.setOnEditorActionListener(this::onEditorAction);

        searchUserAdapter = new SearchUserAdapter();
        searchUserAdapter.setOnItemClickListener(this);
        searchuserRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchuserRecyclerview.addItemDecoration(new DividerDecoration(this));
        searchuserRecyclerview.setAdapter(searchUserAdapter);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; returning true consumes it so the editor does not
        // process it further.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // check the keyword first, search only when it passes
            Validator.validate(this::checkKeyword, this::performSearch);
            return true;
        }
        // Every other action returns false and keeps the editor's default handling.
        return false;
    }

    private void checkKeyword() throws Exception {
        // Throws when the field is empty, carrying hint_search_user as its message.
        TextRule.of(searchuserKey).notEmpty(R.string.hint_search_user);
    }

    /**
     * isValid is unused. The keyword is trimmed, so "  bob " searches "bob".
     */
    private void performSearch(Boolean isValid) throws Exception {
        // The keyboard is hidden before the request so it does not cover the list or the
        // empty-state text.
        KeyboardUtils.hideKeyboard(this, searchuserKey);
        // The cast holds because createPresenter returns a SearchPresenter.
        SearchPresenter searchPresenter = (SearchPresenter) presenter;
        String key = searchuserKey.getText().toString().trim();
        // The call is bound to the lifecycle of the presenter's view, which must be a
        // LifecycleProvider for this cast to succeed; SearchObserver receives the outcome through
        // the presenter.
        NetworkHelper.Holder.getInstance().create(SAPI.class).searchUser(key).compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) searchPresenter.getView())).subscribe(new SearchObserver(searchPresenter));
    }

    @OnClick(R.id.searchuser_cancel)
    public void onViewClicked() {
        KeyboardUtils.hideKeyboard(this, searchuserKey);
        goBack();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, which showResult replaces on each non-empty
        // result.
        bundle.putString("uid", searchUserAdapter.getData().get(position).getId());
        openActivity(PersonHomeActivity.class, bundle);
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String message) {
        // Both the loading view and any DialogHelper dialog are closed, so no progress UI stays on
        // screen after a failure.
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public final void showResult(SearchResponse searchResponse) {
        hideLoading();
        // A null list and an empty list both show the empty-state text; the adapter keeps its
        // previous rows, which are only hidden.
        if (searchResponse.getUsers() == null || searchResponse.getUsers().size() <= 0) {
            searchuserRecyclerview.setVisibility(View.GONE);
            searchuserNull.setVisibility(View.VISIBLE);
        } else {
            searchuserRecyclerview.setVisibility(View.VISIBLE);
            searchuserNull.setVisibility(View.GONE);
            // replaceData swaps the whole list, so a second search shows only its own users.
            searchUserAdapter.replaceData(searchResponse.getUsers());
        }
    }
}
