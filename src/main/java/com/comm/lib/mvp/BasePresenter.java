package com.comm.lib.mvp;

/**
 * Holds the model a presenter creates and the view the base activity or fragment attaches
 * between its creation and destruction.
 */
public class BasePresenter<M, V> {

    public M model;
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
