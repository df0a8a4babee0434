/*
 * Builds one tab from a WithdrawState passed in its arguments. initData reads the state, asks the
 * API once for that state's records, and hands the answer to RecordsCallback. The callback fills
 * this tab's adapter and writes the total into the host activity's amount field. The fragment must
 * come from newInstance and sit inside WithdrawRecordActivity, or the argument read or the
 * activity cast fails.
 */
package com.evsalia.secretchat.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.DividerDecoration;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.bean.emums.WithdrawState;
import com.evsalia.secretchat.bean.request.WithdrawRecordRequest;
import com.evsalia.secretchat.bean.response.WithdrawRecordResponse;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.view.activity.wallet.WithdrawRecordActivity;
import com.evsalia.secretchat.view.adapter.IncomeExpendAdapter;

import io.reactivex.disposables.Disposable;

/**
 * One tab of the withdraw record screen: the requests in one state; the total goes to the screen.
 */
public class WithdrawRecordFragment extends BaseFragment {
    @BindView(R.id.withdrawrecord_list)
    RecyclerView withdrawrecordList;
    private final IncomeExpendAdapter adapter = new IncomeExpendAdapter();

    /**
     * Stores the state as Serializable under "state", the key initData reads back.
     */
    public static WithdrawRecordFragment newInstance(WithdrawState state) {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        Bundle args = new Bundle();
        args.putSerializable("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawrecord;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        withdrawrecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        withdrawrecordList.addItemDecoration(new DividerDecoration(getContext()));
        withdrawrecordList.setAdapter(adapter);
        WithdrawRecordRequest request = new WithdrawRecordRequest();
        request.setState((WithdrawState) getArguments().getSerializable("state"));
        // Page size 100 in a single request; nothing asks for more.
        request.setSize(100);
        // Results go to RecordsCallback, which keeps its own reference to this fragment.
        NetworkHelper.Holder.getInstance().create(SAPI.class).getWithdrawRecords(request)
                .compose(new ResponseTransformer<>())
                .compose(RxUtils.bindLifecycle(this))
                .subscribe(new RecordsCallback(this));
    }

    /**
     * Static, so it reaches the fragment only through the field set in the constructor.
     */
    public static class RecordsCallback extends ApiCallback<WithdrawRecordResponse> {
        private final WithdrawRecordFragment fragment;

        public RecordsCallback(WithdrawRecordFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        /**
         * Example: a total of 25 shows as "25" followed by the unit string; the list then replaces
         * any rows shown before.
         */
        @Override
        public void onSuccess(WithdrawRecordResponse response) {
            ((WithdrawRecordActivity) fragment.getActivity()).withdrawrecordAmount
                    .setText(response.getTotal() + fragment.getString(R.string.unit_of_money));
            fragment.adapter.replaceData(response.getList());
        }

        @Override
        public void onFailure(ApiException e) {
            // Shows the exception's message; the list stays as it was.
            ToastUtils.show(fragment.getContext(), e.message);
        }
    }
}
