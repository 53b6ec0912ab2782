/*
 * Shows a full-screen progress state made of the logo, an animated spinner and an optional text
 * message. A newInstance factory stores the message in the arguments bundle under
 * "progress_message", and onViewCreated reads it back. Because arguments survive fragment
 * recreation, the message comes back after a rotation too. The spinner reference found in
 * onViewCreated is then paused and resumed with the fragment.
 */
package com.ralrovio.android.view.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrovio.android.R;
import com.ralrovio.android.view.progress.BaseProgressFragment;

public class AnimatedProgressFragment extends BaseProgressFragment {

    public static final String TAG = "AnimatedProgress";

    private AnimatedProgressView progressView;

    private TextView messageView;

    public static AnimatedProgressFragment newInstance(){
        // An empty message makes onViewCreated hide the text view.
        return  newInstance("");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout params; attachToRoot is false because the
        // fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_animated_progress, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onViewCreated always runs before onResume and onPause, so progressView is set by then.
        progressView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        progressView.resume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are only set by newInstance; a fragment built with the plain constructor has
        // none.
        String message = getArguments().getString("progress_message");
        ImageView logoIv = view.findViewById(R.id.logo_iv);

        if (TextUtils.equals("com.ralrovio.consolidated.android", "com.ralrovio.consolidated.android")) {
            logoIv.setImageResource(R.drawable.ic_ralrovio_primary_logo);
        } else {
            logoIv.setImageResource(R.drawable.ic_logo_progress);
        }
        progressView = view.findViewById(R.id.animated_pv);
        progressView.setZOrderOnTop(true);
        messageView = view.findViewById(R.id.register_message);
        // Both null and "" hide the message row with GONE, so it takes no space; any other text is
        // shown.
        if(TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    public static AnimatedProgressFragment newInstance(String message) {
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated.
        args.putString("progress_message", message);
        AnimatedProgressFragment fragment = new AnimatedProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
