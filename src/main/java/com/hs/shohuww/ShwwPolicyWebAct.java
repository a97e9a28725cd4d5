/*
 * Copies the "url" extra into the arguments of a new ShwwPolicyWebFgm and shows it in
 * android.R.id.content. A missing extra gives a null argument.
 */
package com.hs.shohuww;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Hosts ShwwPolicyWebFgm for the page of extra "url". Nothing is stacked, so back finishes it.
 */
@Route(path = "/module_mine/index/secrets_hw")
public class ShwwPolicyWebAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("url", getIntent().getStringExtra("url"));
            ShwwPolicyWebFgm fragment = new ShwwPolicyWebFgm();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commit();
        }
    }
}
