/*
 * Stand-in for com.cheng.simplemvplibrary (not served by any registry here): only the members this
 * app calls, written from its callers.
 */
package com.cheng.simplemvplibrary;

/**
 * Holds a model and a view between attach and detach.
 */
public abstract class BasePresenter<M extends Model, V extends View> {

    protected M model;

    private V view;

    public V getView() {
        return view;
    }

    public void attach(M model, V view) {
        this.model = model;
        this.view = view;
    }

    /**
     * Lets the presenter stop its work, then drops the view and the model.
     */
    public void detach() {
        onViewDestroy();
        view = null;
        model = null;
    }

    protected void onViewDestroy() {
    }
}
