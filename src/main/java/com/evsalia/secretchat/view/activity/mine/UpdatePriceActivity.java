/*
 * Lets the user set their voice price within a range supplied by the server. initData asks the
 * presenter for the allowed range, and showPriceScope stores it and shows it as the input hint.
 * Save does nothing until that range has arrived. After that it checks that the input is non-empty
 * and within min..max, parses it as an int and hands it to the presenter. Success closes the
 * screen; errors hide the loading state and show a toast.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextRule;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.contract.VoicePriceContract;
import com.evsalia.secretchat.bean.response.VoicePriceScopeResponse;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.presenter.UpdatePricePresenter;
import com.evsalia.secretchat.view.base.BaseActivity2;

public class UpdatePriceActivity extends BaseActivity2 implements VoicePriceContract.VoicePriceView {

    @BindView(R.id.updateprice_price)
    EditText updatepricePrice;

    /**
     * Allowed min/max from the presenter. It is null until showPriceScope gets a non-null
     * response, and while it is null onSaveClick returns at once.
     */
    private VoicePriceScopeResponse priceScope;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updateprice;
    }

    @Override
    public BasePresenter createPresenter() {
        return new UpdatePricePresenter();
    }

    @Override
    public void initData() {
        setTitle(R.string.voiceprice);
        setRightButton(R.string.save, this::onSaveClick);
        ((UpdatePricePresenter) presenter).getPriceScope();
    }

    private void onSaveClick(View view) {
        // checkPriceInput reads priceScope's bounds, so a save before the range loads must stop
        // here.
        if (priceScope == null) return;
        // checkPriceInput supplies the rules and requestPriceUpdate is the follow-up step handed
        // to Validator.
        Validator.validate(this::checkPriceInput, goNext -> requestPriceUpdate());
    }

    private void checkPriceInput() throws Exception {
        // Empty text reports the plain input hint. Otherwise the value must lie in min..max, and
        // the error text is built from those same bounds (e.g. 10 and 100).
        TextRule.of(updatepricePrice).notEmpty(R.string.hint_please_input_voiceprice)
                .range(priceScope.getMin(), priceScope.getMax(), getString(R.string.hint_error_range_voiceprice, priceScope.getMin(), priceScope.getMax()));
    }

    /**
     * The text is trimmed and parsed with Integer.parseInt after the range rule has run.
     */
    private void requestPriceUpdate() throws Exception {
        ((UpdatePricePresenter) presenter).updatePrice(Integer.parseInt(updatepricePrice.getText().toString().trim()));
    }

    @Override
    public void showUpdateLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showUpdateError(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onUpdateSuccess() {
        hideLoading();
        finish();
    }

    @Override
    public void showScopeLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showScopeError(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public void showPriceScope(VoicePriceScopeResponse scope) {
        hideLoading();
        this.priceScope = scope;
        if (priceScope == null) return;
        updatepricePrice.setHint(getString(R.string.hint_please_input_voiceprice_range, priceScope.getMin(), priceScope.getMax()));
    }
}
