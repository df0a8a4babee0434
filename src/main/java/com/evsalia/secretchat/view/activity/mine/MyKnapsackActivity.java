/*
 * Shows the user's gift inventory. On start it requests the gift list over the network, and the
 * presenter's observer then leads to either a list to show or an error message. The count label
 * and the five-column grid are both filled from the same response entities, while showLoading and
 * showError drive the loading state and a toast.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.contract.MyKnapsackContract;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.presenter.MyKnapsackPresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.adapter.MyKnapsackAdapter;
import com.trello.rxlifecycle2.LifecycleProvider;

public class MyKnapsackActivity extends BaseActivity2 implements MyKnapsackContract.View {
    /**
     * Rebuilt on every showGifts call from the response entities.
     */
    private MyKnapsackAdapter adapter;
    @BindView(R.id.myknapsack_giftcount)
    TextView myknapsackGiftcount;
    @BindView(R.id.myknapsack_recyclerview)
    RecyclerView myknapsackRecyclerview;

    @Override
    public final void initData() {
        setTitle(R.string.myknapsack);
        // This cast holds only as long as createPresenter returns a MyKnapsackPresenter, and the
        // presenter's view is cast again below to supply the lifecycle that ends the request.
        MyKnapsackPresenter knapsackPresenter = (MyKnapsackPresenter) this.presenter;
        // Request the gifts, bound to the view's lifecycle, and hand the result to the presenter's observer
        NetworkHelper.Holder.getInstance().create(SAPI.class).getMyGifts()
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle((LifecycleProvider) knapsackPresenter.getView()))
                .subscribe(new MyKnapsackPresenter.GiftsCallback(knapsackPresenter));
    }

    @Override
    public final void showLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String message) {
        // Both the loading state and any dialog opened through DialogHelper are closed before the
        // toast, so the message is not left behind a spinner.
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, message);
    }

    @Override
    public final void showGifts(MyGiftsResponse response) {
        hideLoading();
        // The count is the size of the entity list. For example, 12 gifts put 12 into the
        // formatted string, and with five columns those 12 fill rows of 5, 5 and 2.
        this.myknapsackGiftcount.setText(getString(R.string.myknapsack_giftcount, response.getEntities().size()));
        this.adapter = new MyKnapsackAdapter(response.getEntities());
        this.myknapsackRecyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        this.myknapsackRecyclerview.setAdapter(this.adapter);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MyKnapsackPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_myknapsack;
    }
}
