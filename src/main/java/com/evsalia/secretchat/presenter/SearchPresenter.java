package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.evsalia.secretchat.contract.SearchContract;

/**
 * The search screen calls SAPI itself and hands the answer to a SearchObserver.
 */
public class SearchPresenter extends BasePresenter<Object, SearchContract.SearchView> {
}
