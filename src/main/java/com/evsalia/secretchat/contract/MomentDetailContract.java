/*
 * Moment detail view with four flows: loading the moment, blocking, liking (start, failure and the
 * resulting PraiseBean), and commenting.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.bean.response.PraiseBean;

public interface MomentDetailContract {

    interface View {
        void showLoading();

        void onLoadFailed(String message);

        void onBlockSuccess();

        void showMoment(MomentBean momentBean);

        void onLikeStart();

        void onLikeFailed(String message);

        void onPraiseSuccess(PraiseBean like);

        void onCommentFailed(String message);

        void onSubmitStart();

        void onSubmitFailed(String message);

        /**
         * Comments have two failure callbacks, onCommentFailed and onSubmitFailed, and success
         * returns a whole MomentBean.
         */
        void onCommentSuccess(MomentBean moment);
    }
}
