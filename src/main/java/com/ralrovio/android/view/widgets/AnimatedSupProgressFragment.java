/*
 * Gives the same progress screen as AnimatedProgressFragment, but built on
 * BaseSupProgressFragment. It inflates the shared fragment_animated_progress layout, shows the
 * logo and spinner, and shows or hides a message taken from its arguments. Create it with
 * newInstance, which writes the message under "progress_message" for onViewCreated to read. Once
 * the view exists, the spinner follows the fragment's pause and resume.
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
import com.ralrovio.android.view.progress.BaseSupProgressFragment;

public class AnimatedSupProgressFragment extends BaseSupProgressFragment {

    public static final String TAG = "SupAnimatedProgress";

    private AnimatedProgressView progressView;

    private TextView messageView;

    public static AnimatedSupProgressFragment newInstance(){
        // Calls the one-argument factory with "", so the message view ends up hidden.
        return  newInstance("");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false; the container only supplies layout params, and the fragment
        // manager adds the view.
        return inflater.inflate(R.layout.fragment_animated_progress, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Safe ordering: progressView comes from onViewCreated, which precedes the first onResume.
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

        // Depends on newInstance having set arguments; without them getArguments returns nothing
        // to read from.
        String message = getArguments().getString("progress_message");
        ImageView logoIv = view.findViewById(R.id.logo_iv);
        if (TextUtils.equals("com.ralrovio.consolidated.android", "com.ralrovio.consolidated.android")) {
            logoIv.setImageResource(R.drawable.ic_ralrovio_primary_logo);
        } else {
            logoIv.setImageResource(R.drawable.ic_logo_progress);
        }
        progressView = view.findViewById(R.id.animated_pv);
        // Draws the spinner's surface above the rest of the window so it stays visible.
        progressView.setZOrderOnTop(true);
        messageView = view.findViewById(R.id.register_message);
        // For example, newInstance() stores "", so isEmpty is true and the view is removed from
        // layout with GONE.
        if(TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    public static AnimatedSupProgressFragment newInstance(String message) {
        Bundle args = new Bundle();
        // Stored under the same key that onViewCreated reads back.
        args.putString("progress_message", message);
        AnimatedSupProgressFragment fragment = new AnimatedSupProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
