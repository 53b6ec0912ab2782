/*
 * Builds the dashboard intent in onResume and hands it to the view, which starts it, so the
 * presenter never starts activities itself. It needs attachView to have run first, because view is
 * used without a null check.
 */
package com.ralrovio.android.presenter.Initial;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.ralrovio.android.presenter.BasePresenter;
import com.ralrovio.android.view.dashboard.DashboardActivity;
import com.ralrovio.android.view.initial.IInitialView;

/**
 * Routes the launch screen: without a secure lock screen the app goes no further; otherwise on to
 * the dashboard with the launch intent's data and extras.
 */
public class InitialPresenter extends BasePresenter<IInitialView> {

    private final Context context;

    private final Intent launchIntent;

    public InitialPresenter(Context context, Intent launchIntent) {
        this.context = context;
        this.launchIntent = launchIntent;
    }

    @Override
    public void onResume() {
        // Checked on every resume, so a user who leaves to set a lock and comes back is routed
        // onward then.
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True only when a secure lock such as a PIN, pattern or password is set; otherwise the
        // dialog is this resume's only outcome.
        if (!keyguardManager.isDeviceSecure()) {
            view.showPasscodeNotConfiguredDialog();
            return;
        }
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setData(launchIntent.getData());
        // setData carries the launch URI and putExtras(Intent) copies the launch extras, so an
        // extra such as account=42 reaches the dashboard.
        intent.putExtras(launchIntent);
        view.startDashboard(intent);
    }
}
