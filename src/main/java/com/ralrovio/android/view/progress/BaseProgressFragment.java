package com.ralrovio.android.view.progress;

import android.app.Fragment;

/**
 * Base of the progress screens that an Activity's platform fragment manager hosts.
 */
public abstract class BaseProgressFragment extends Fragment {
}
