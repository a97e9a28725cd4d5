package com.hs.shohuww;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * About page: the app's name and version, with a back button.
 */
@Route(path = "/module_mine/index/about")
public class ShwwAboutUsAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about_us);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        TextView version = findViewById(R.id.tv_version);
        try {
            version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; the version line stays empty otherwise.
        }
    }
}
