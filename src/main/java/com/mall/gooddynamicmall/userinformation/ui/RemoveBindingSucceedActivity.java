/*
 * Shows a fixed screen with a title and a return button that finishes the activity; ButterKnife
 * binds the two views in onCreate before init uses them.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mall.gooddynamicmall.R;

/**
 * 解除绑定成功界面
 */

public class RemoveBindingSucceedActivity extends AppCompatActivity {


    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.app_img_return)
    ImageView imgReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_binding_succeed);
        // bind must run after setContentView because it looks the views up in the inflated layout;
        // init then relies on both fields being set.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvAppTitle.setText("解除绑定");
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
