/*
 * Base for tabs that use a model-view-presenter split. In onCreate it asks the subclass for a
 * presenter, model and view and attaches them. In onDestroy it detaches the presenter again. The
 * dialog field is left for subclasses to set.
 */
package com.mall.gooddynamicmall.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cheng.simplemvplibrary.BasePresenter;
import com.cheng.simplemvplibrary.Model;
import com.cheng.simplemvplibrary.View;

/**
 * Tab with a presenter, joined to its model and view before the view is created.
 */
public abstract class BaseFragment<M extends Model, V extends View, P extends BasePresenter>
        extends Fragment {

    protected P presenter;
    protected Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // createModel and createView are called only here, once per onCreate, so each must be
        // buildable before the fragment has its view.
        presenter.attach(createModel(), createView());
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    public abstract M createModel();

    public abstract V createView();

    public abstract P createPresenter();
}
