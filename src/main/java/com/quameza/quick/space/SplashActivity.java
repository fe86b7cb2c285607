/*
 * Launch screen: binds its content view, sets the background from the "splash" image loaded by
 * name, and after 2000 ms opens MainActivity and finishes itself, so Back does not return here.
 */
package com.quameza.quick.space;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.quick.space.resource.ResourceLoader;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.cl_content)
    ViewGroup mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, or the cl_content lookup fails.
        ButterKnife.bind(this);

        ResourceLoader.with(this).load("splash").into(new ResourceLoader.ResourceCallback() {
            @Override
            public void onLoaded(int id) {
                mContent.setBackgroundResource(id);
            }
        });

        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 2000);

    }
}
