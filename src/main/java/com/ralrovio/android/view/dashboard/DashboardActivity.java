package com.ralrovio.android.view.dashboard;

import android.app.Activity;

/**
 * The screen InitialPresenter routes to. The dashboard's own screens are not in this code.
 */
public class DashboardActivity extends Activity {
}
