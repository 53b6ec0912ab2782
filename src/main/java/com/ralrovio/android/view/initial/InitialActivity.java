/*
 * Shows the startup screen, a logo over an animated spinner, and hands the launching intent to an
 * InitialPresenter created through createPresenter. The IInitialView callbacks below close the
 * screen, show a one-button warning dialog or open the next screen. The spinner found in onCreate
 * is paused and resumed along with the activity.
 */
package com.ralrovio.android.view.initial;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ralrovio.android.R;
import com.ralrovio.android.presenter.Initial.InitialPresenter;
import com.ralrovio.android.view.base.BaseActivity;
import com.ralrovio.android.view.widgets.AnimatedProgressView;

public class InitialActivity extends BaseActivity<InitialPresenter> implements IInitialView {

    /**
     * Returned by getViewTag so the base class can identify this view.
     */
    public static final String TAG = "InitialActivity";
    private AnimatedProgressView progressView;

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launcher fires MAIN again while this app's task already has other activities,
        // this copy is not the task root. Finishing it brings the existing task forward instead of
        // restarting the startup flow on top of it.
        if(!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            // Returning early skips setContentView, so no views are looked up for an activity that
            // is already finishing.
            return;
        }

        setContentView(R.layout.activity_initial);

        ImageView logoIv = findViewById(R.id.logo_iv);
        if (TextUtils.equals("com.ralrovio.consolidated.android", "com.ralrovio.consolidated.android")) {
            logoIv.setImageResource(R.drawable.ic_ralrovio_primary_logo);
        } else {
            logoIv.setImageResource(R.drawable.ic_logo_progress);
        }
        progressView = findViewById(R.id.spinner);
        // Makes the spinner draw above the window content so the logo layout cannot cover it.
        progressView.setZOrderOnTop(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // progressView is assigned in onCreate, which always runs before onPause and onResume.
        progressView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressView.resume();
    }

    @Override
    public void showPasscodeNotConfiguredDialog() {
        // The only button just dismisses the dialog; the activity stays open.
        new AlertDialog.Builder(this)
                .setMessage(R.string.fingerprint_not_configured)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void startDashboard(Intent intent) {
        startActivity(intent);
        // Finishing after the launch keeps Back on the next screen from returning to this splash.
        finish();
    }

    @Override
    protected InitialPresenter createPresenter() {
        // Passes the application context, which outlives this activity, together with the intent
        // that opened the screen.
        return new InitialPresenter(getApplicationContext(), getIntent());
    }

    @Override
    protected String getViewTag() {
        return TAG;
    }
}
