package com.mall.gooddynamicmall.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cheng.simplemvplibrary.BasePresenter;
import com.cheng.simplemvplibrary.Model;
import com.cheng.simplemvplibrary.View;

/**
 * Screen with a presenter: the model, view and presenter come from the subclass and are joined
 * before the subclass's onCreate goes on.
 */
public abstract class BaseActivity<M extends Model, V extends View, P extends BasePresenter>
        extends AppCompatActivity {

    protected P presenter;
    protected Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attach(createModel(), createView());
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    public abstract M createModel();

    public abstract V createView();

    public abstract P createPresenter();
}
