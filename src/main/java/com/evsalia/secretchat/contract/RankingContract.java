package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.emums.RankType;
import com.evsalia.secretchat.bean.response.RankingUser;

import java.util.List;

/**
 * The ranking screen holds only the pager; its pages show the lists.
 */
public interface RankingContract {

    interface ListView {
        void showError(String msg);

        void showRanking(RankType type, List<RankingUser> list);
    }
}
