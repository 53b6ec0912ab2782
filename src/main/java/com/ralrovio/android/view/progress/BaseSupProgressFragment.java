package com.ralrovio.android.view.progress;

import androidx.fragment.app.Fragment;

/**
 * Base of the progress screens that a FragmentActivity hosts, on the support fragment.
 */
public abstract class BaseSupProgressFragment extends Fragment {
}
