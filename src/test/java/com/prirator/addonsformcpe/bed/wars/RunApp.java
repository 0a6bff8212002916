package com.prirator.addonsformcpe.bed.wars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone would, with Robolectric as its host and the stand-in server up: the
 * launcher activity from the manifest, then each activity it starts, printing what each screen
 * shows. Not one of the tests: run it with mvn test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        StandInHost.serve(StandInHost.CONFIGURATION);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (next != null) {
                System.out.println("== activity started: " + next.getComponent().getClassName());
                final Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                final Intent[] started = new Intent[1];
                final String[] shown = {"", ""};
                StandInHost.idleUntil(() -> {
                    String screen = describe(activity.findViewById(android.R.id.content), new StringBuilder()).toString();
                    if (!screen.equals(shown[0])) {
                        System.out.print("-- " + activity.getClass().getSimpleName() + " shows:\n" + screen);
                    }
                    shown[0] = screen;
                    CharSequence toast = ShadowToast.getTextOfLatestToast();
                    if (toast != null && !toast.toString().equals(shown[1])) {
                        System.out.println("-- toast: " + toast);
                    }
                    shown[1] = toast == null ? "" : toast.toString();
                    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                    if (dialog != null && dialog.isShowing()) {
                        System.out.println("-- dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                                + "\n   (the user taps Close)");
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    }
                    started[0] = shadowOf(activity).getNextStartedActivity();
                    return started[0] != null;
                });
                next = started[0];
                if (next != null && next.getComponent() == null) {
                    System.out.println("== view started: " + next.getDataString());
                    next = null;
                }
            }
        } finally {
            StandInHost.stop();
        }
    }

    // The visible views that show something, one a line.
    private static StringBuilder describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
            return out;
        }
        out.append("   ").append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView) {
            out.append(((ImageView) view).getDrawable() == null ? " (no image)" : " (image)");
        }
        return out.append('\n');
    }
}
