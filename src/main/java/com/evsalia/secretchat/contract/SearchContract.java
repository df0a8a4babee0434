/*
 * Search view: loading, an error message, or the SearchResponse to list.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.SearchResponse;

public interface SearchContract {

    interface SearchView {
        void showLoading();

        void showError(String message);

        void showResult(SearchResponse searchResponse);
    }
}
