/*
 * Loading posts its result to the main looper and fails only for a null or empty placement id,
 * without any network request; show opens an AlertDialog whose dismissal reports onDismissed.
 */
package standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad SDKs, served by no registry: an interstitial that loads on the main looper. */
public class StandInAd {

    public interface Listener {
        default void onLoaded() {}

        default void onFailed() {}

        default void onDisplayed() {}

        default void onDismissed() {}
    }

    private final Activity activity;
    private final String network, placementId;
    private Listener listener;

    public StandInAd(Activity activity, String network, String placementId) {
        this.activity = activity;
        this.network = network;
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        deliver(placementId, listener);
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(network + " interstitial")
                .setPositiveButton("Close", null).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismissed();
            }
        });
        dialog.show();
        listener.onDisplayed();
    }

    static void deliver(final String placementId, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onFailed();
                } else {
                    listener.onLoaded();
                }
            }
        });
    }
}
