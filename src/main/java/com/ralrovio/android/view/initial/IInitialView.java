/*
 * Implemented by the launch activity, which receives a ready intent in startDashboard and only has
 * to start it.
 */
package com.ralrovio.android.view.initial;

import android.content.Intent;

/**
 * What InitialPresenter asks of the launch screen.
 */
public interface IInitialView {

    void finishActivity();

    void showPasscodeNotConfiguredDialog();

    void startDashboard(Intent intent);
}
