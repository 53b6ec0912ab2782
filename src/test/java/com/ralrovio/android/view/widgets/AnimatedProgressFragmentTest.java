/*
 * Checks the platform and support progress fragments through one shared assertion. A fragment made
 * with a message shows it, one made without hides the message view, and the spinner's frame loop
 * stops on pause and runs again on resume. Both fragments sit in the same container, so one
 * activity covers both cases.
 */
package com.ralrovio.android.view.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralrovio.android.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnimatedProgressFragmentTest {

    @Test
    public void platformFragmentShowsOnlyAGivenMessageAndItsSpinnerFollowsTheScreen() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        AnimatedProgressFragment shown = AnimatedProgressFragment.newInstance("Registering");
        AnimatedProgressFragment empty = AnimatedProgressFragment.newInstance();
        // commitNow creates both views synchronously, so getView is non-null when the helper runs.
        controller.get().getFragmentManager().beginTransaction()
                .add(android.R.id.content, shown).add(android.R.id.content, empty).commitNow();

        assertMessagesAndSpinner(shown.getView(), empty.getView(), controller);
    }

    @Test
    public void supportFragmentShowsOnlyAGivenMessageAndItsSpinnerFollowsTheScreen() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        AnimatedSupProgressFragment shown = AnimatedSupProgressFragment.newInstance("Registering");
        AnimatedSupProgressFragment empty = AnimatedSupProgressFragment.newInstance();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shown).add(android.R.id.content, empty).commitNow();

        assertMessagesAndSpinner(shown.getView(), empty.getView(), controller);
    }

    private void assertMessagesAndSpinner(View shown, View empty, ActivityController<?> controller) {
        TextView message = shown.findViewById(R.id.register_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Registering", message.getText().toString());
        // newInstance() with no message must hide the view entirely (GONE), not leave an empty
        // line.
        assertEquals(View.GONE, empty.findViewById(R.id.register_message).getVisibility());

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Pausing the activity pauses its fragments, which are expected to stop the spinner.
        controller.pause();
        looper.idleFor(Duration.ofSeconds(1));
        // Duration.ZERO here means nothing is queued after a second, so no frame reposted itself
        // while paused.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        controller.resume();
        looper.idleFor(Duration.ofSeconds(1));
        // A resumed spinner reposts every frame, so a task is still pending after a second of
        // idling.
        assertNotEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }
}
