package com.prirator.addonsformcpe.bed.wars;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Starts the app under Robolectric, its host, printing each screen. The tests share the host part. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /**
     * The one running server; null before the first serve and after stop.
     */
    private static HttpServer server;

    public static String configuration() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server/configuration.json")), "UTF-8");
    }

    // Serves stubs/server, with this configuration, where genymotion_id points.
    public static void serve(String configuration) throws IOException {
        // The port is fixed, so a second serve without stop fails to bind and throws an
        // IOException; a backlog of 0 leaves the queue length to the system.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            byte[] body = name.equals("configuration.json") ? configuration.getBytes("UTF-8")
                    : Files.readAllBytes(Paths.get("stubs/server", name));
            // The exact length is sent before the body. An empty body sends 0, which HttpServer
            // treats as chunked encoding, and the body is still written before close.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public static void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // Runs the main looper, and real time, in 250 ms steps until the condition holds; 10 s at most.
    public static boolean idleUntil(Callable<Boolean> condition) throws Exception {
        // Runs 40 steps, each advancing the looper 250 ms and then sleeping 250 ms, so the wait
        // lasts about 10 s of both kinds of time. The sleep lets real threads such as the server's
        // answer. The condition is checked after each looper step, so even one that already holds
        // costs one step, and false means it never held.
        for (int step = 0; step < 40; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(250);
        }
        return false;
    }

    // The title of the ad dialog that shows, once one does.
    public static String adShown() throws Exception {
        // Waits for the latest AlertDialog to be showing, then reads its title; String.valueOf
        // turns the CharSequence title into a String.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    // Taps Close on the ad dialog, as a user would.
    public static void closeAd() throws Exception {
        // With no listener set, the positive button still dismisses the dialog, which fires the
        // ad's dismiss listener.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One 250 ms looper step lets work posted on close, such as starting the next activity,
        // run.
        idleUntil(() -> true);
    }

    @Test
    public void start() throws Exception {
        serve(configuration());
        // RunApp sits in the app's package, so this is the app's own launcher intent, the first
        // screen.
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RunApp.class.getPackage().getName());
        // Ends when an activity starts nothing, or starts an intent with no component, such as a
        // store link given by URI.
        while (next != null && next.getComponent() != null) {
            System.out.println("== activity started: " + next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A one-element array lets the lambda keep the last printed screen between calls.
            String[] shown = {""};
            idleUntil(() -> {
                String screen = describe(activity.findViewById(android.R.id.content), "")
                        + "   toast: " + ShadowToast.getTextOfLatestToast() + "\n";
                // The condition runs every 250 ms, so a screen is printed only when its text
                // changes.
                if (!screen.equals(shown[0])) {
                    System.out.print("-- " + activity.getClass().getSimpleName() + " shows:\n" + screen);
                }
                shown[0] = screen;
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // Each ad dialog is closed as soon as it shows, so flows that wait for a dismissal
                // can go on.
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("-- dialog: " + shadowOf(dialog).getTitle() + " (taps Close)");
                    closeAd();
                }
                // peek leaves the intent queued for getNextStartedActivity below.
                return shadowOf(activity).peekNextStartedActivity() != null;
            });
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("== done: " + next);
        stop();
    }

    // The visible views that show something, one a line.
    private static String describe(View view, String out) {
        // Invisible and GONE subtrees add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Groups add only their leaf views, depth first in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out = describe(((ViewGroup) view).getChildAt(i), out);
            }
            return out;
        }
        // A leaf is named by its resource entry name, or by its class name if it has no id, and a
        // TextView adds its text; for example, a TextView with id title showing Hi gives "
        // title: Hi".
        return out + "   " + (view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()))
                + (view instanceof TextView ? ": " + ((TextView) view).getText() : "") + "\n";
    }
}
