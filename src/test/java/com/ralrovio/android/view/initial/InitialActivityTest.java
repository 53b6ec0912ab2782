/*
 * Drives the launch activity under Robolectric through its three outcomes. With no secure lock it
 * shows a dialog and starts nothing. With a secure lock it starts the dashboard with the launch
 * extras and finishes. When it is not the task root, it finishes during create before any routing.
 */
package com.ralrovio.android.view.initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ralrovio.android.R;
import com.ralrovio.android.view.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {

    private final Intent launch = Intent.makeMainActivity(
            new ComponentName(RuntimeEnvironment.getApplication(), InitialActivity.class));

    @Test
    public void withoutPasscodeShowsTheDialogAndGoesNoFurther() {
        // setup() runs create, start and resume, so routing has happened by the time get()
        // returns. The shadow keyguard reports no secure lock unless a test sets one.
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class, launch).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.fingerprint_not_configured), shadowOf(dialog).getMessage());
        // No started activity shows the presenter returned after the dialog and built no intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dismissal queued by the click run before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withPasscodeStartsTheDashboardWithTheLaunchExtrasAndFinishes() {
        // Must precede buildActivity's setup, since the lock check happens during that resume.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        // JUnit builds a new instance per test, so this extra on the launch field does not leak
        // into the other tests.
        launch.putExtra("account", "42");
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class, launch).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("account"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchedAgainWhileNotTaskRootFinishesWithoutRouting() {
        ActivityController<InitialActivity> controller = Robolectric.buildActivity(InitialActivity.class, launch);
        // Set before create, because the activity is expected to decide during onCreate.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();

        assertTrue(controller.get().isFinishing());
        // No dialog shows the presenter's lock check never ran.
        assertNull(ShadowAlertDialog.getLatestDialog());
        // Destroys an activity that only went through create, so onDestroy must cope with that
        // state.
        controller.destroy();
    }
}
