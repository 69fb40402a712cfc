/*
 * Forwards each launch straight to SplashActivity, copying all extras of the intent that started
 * it, then finishes itself so it leaves no screen of its own.
 */
package com.gartenex.lite.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BrowerInActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(BrowerInActivity.this, SplashActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
