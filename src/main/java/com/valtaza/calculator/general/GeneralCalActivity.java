/*
 * Hosts the general calculator screen in a chosen ThemeMode. start sends the mode as an extra.
 * onCreate reads it, defaulting to LIGHT, and styles the status bar before the superclass runs.
 * initView then adds a GeneralCalFragment built with the same mode unless the container already
 * holds one.
 */
package com.valtaza.calculator.general;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtaza.calculator.databinding.ActivityCalGeneralBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.constant.ThemeMode;
import stark.common.basic.utils.StatusBarUtils;

public class GeneralCalActivity extends BaseNoModelActivity<ActivityCalGeneralBinding> {

    private ThemeMode mThemeMode = ThemeMode.LIGHT;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is not
     * an Activity.
     */
    public static void start(Context context, ThemeMode themeMode) {
        Intent starter = new Intent(context, GeneralCalActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("theme_mode", themeMode);
        context.startActivity(starter);
    }

    private void initMyData() {
        Intent intent = getIntent();
        // With no intent or no extra, the mode stays LIGHT.
        if (intent != null) {
            mThemeMode = (ThemeMode) intent.getSerializableExtra("theme_mode");
            if (mThemeMode == null) {
                mThemeMode = ThemeMode.LIGHT;
            }
        }
        // The light theme passes the light status bar flag; every other mode passes the light
        // navigation bar flag instead.
        if (mThemeMode == ThemeMode.LIGHT) {
            StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cal_general;
    }

    @Override
    public void initView() {
        // After re-creation the fragment manager has already put the saved fragment back.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment) == null) {
            addFragment(GeneralCalFragment.newInstance(mThemeMode));
        }
    }

    @Override
    public void initData() {

    }

    /**
     * initMyData runs before super.onCreate so that mThemeMode is ready before any superclass
     * setup runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initMyData();
        super.onCreate(savedInstanceState);
    }

    private void addFragment(Fragment fragment) {
        // Skips a fragment that is already attached, since adding it a second time would throw.
        if (fragment.isAdded()) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_fragment, fragment);
        // Commits even after the activity's state has been saved, at the cost of the transaction
        // being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
