/*
 * Shows a paged gift picker for sending a gift to a named user, with the viewer's coin balance, a
 * send button and a recharge button. setGifts must run first, because it inflates the layout,
 * binds the views and splits the gift list into pages for the banner. setListener then wires the
 * two buttons, and it fails if the views are not yet bound. On send, the selected gift on the
 * visible page is reported along with whether the session's coin balance covers its price. The
 * static show runs these steps in that order.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.comm.lib.util.ListUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.bean.response.GiftListResponse;
import com.evsalia.secretchat.view.adapter.GiftViewHolder;

import java.util.List;

public class GiftListDialog extends Dialog {
    @BindView(R.id.dialog_giftlist_nickname)
    TextView dialogGiftlistNickname;
    @BindView(R.id.dialog_giftlist_view)
    ConvenientBanner dialogGiftlistView;
    @BindView(R.id.dialog_giftlist_balance)
    TextView dialogGiftlistBalance;
    @BindView(R.id.dialog_giftlist_charge)
    TextView dialogGiftlistCharge;
    @BindView(R.id.dialog_giftlist_submit)
    TextView dialogGiftlistSubmit;
    /**
     * Set by setGifts and shared by the page holders and onSubmit; onSubmit indexes it by the
     * banner's current page.
     */
    List<List<GiftListResponse>> giftPages;

    public GiftListDialog(Context context) {
        super(context, R.style.ACPLDialog);
    }

    /**
     * The view fields stay null until this runs, because inflation and binding happen here rather
     * than in the constructor. Calling it again inflates and binds a fresh layout.
     */
    public final void setGifts(List<GiftListResponse> giftList, String nickname) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_giftlist, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        dialogGiftlistNickname.setText(getContext().getString(R.string.give_away)+":"+nickname);
        // The balance shown is the session user's coins at the moment the dialog is filled;
        // nothing here refreshes it later.
        dialogGiftlistBalance.setText(getContext().getString(R.string.giftdialog_balance, AppHolder.SessionHolder.getInstance().userInfo.getCoins()));
        giftPages = ListUtils.partition(giftList);
        dialogGiftlistView.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new GiftViewHolder(itemView, giftPages);
            }

            @Override
            public int getLayoutId() {
                return R.layout.viewholder_giftlist;
            }
        }, giftPages);
        // Indicator dots are set only when there is more than one page, so a single page shows
        // none.
        if (giftPages.size() > 1) {
            dialogGiftlistView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        }
    }

    /**
     * The gift dialog for nickname, shown.
     */
    public static Dialog show(Activity activity, List<GiftListResponse> gifts, String nickname, GiftSendListener listener) {
        GiftListDialog dialog = new GiftListDialog(activity);
        dialog.setGifts(gifts, nickname);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Requires setGifts first, since the submit and charge views are bound there.
     */
    public final void setListener(GiftSendListener listener) {
        dialogGiftlistSubmit.setOnClickListener(view -> onSubmit(listener, view));
        dialogGiftlistCharge.setOnClickListener(view -> onCharge(listener, view));
    }

    private void onSubmit(GiftSendListener listener, View view) {
        GiftListResponse giftBean = null;
        // If the pages are null or empty, nothing can be selected and submit does nothing.
        if(giftPages!=null&&giftPages.size()!=0){
            // Only the page currently shown is searched, and the first selected gift on it wins. A
            // selection left on another page is ignored.
            for (GiftListResponse gift : giftPages.get(dialogGiftlistView.getCurrentItem())) {
                if (gift.isSelected()) {
                    giftBean = gift;
                    break;
                }
            }
        }
        // With no selection the listener is not called. The flag is true when the balance is at
        // least the price: 100 coins against a 100-coin gift gives true, and 99 gives false.
        if (giftBean != null) {
            listener.onGiftChosen(AppHolder.SessionHolder.getInstance().userInfo.getCoins() >= giftBean.getCoins(), giftBean);
        }
    }

    private static void onCharge(GiftSendListener listener, View view) {
        listener.onRecharge();
    }


    public interface GiftSendListener {
        void onGiftChosen(boolean isBalanceSufficient, GiftListResponse giftBean);

        void onRecharge();
    }
}
