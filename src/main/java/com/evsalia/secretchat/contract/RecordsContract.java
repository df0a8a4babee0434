package com.evsalia.secretchat.contract;

/**
 * The wallet's paged record screens (income/expense, points, recharges) show one response type each.
 */
public interface RecordsContract {

    interface RecordsView<T> {
        void showLoading();

        void showError(String msg);

        void showRecords(T response, boolean refresh);
    }
}
