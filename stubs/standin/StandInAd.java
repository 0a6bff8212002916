package standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad networks' SDKs, which no registry here serves: an interstitial that loads on
 * the main looper after the call returns, filling a non-empty placement id and failing an empty
 * one. Shown, it is a plain dialog with a Close button.
 */
public class StandInAd {

    // A caller overrides the events it wants.
    public static class Listener {
        public void onLoaded() {
        }

        public void onFailed() {
        }

        public void onDisplayed() {
        }

        public void onDismissed() {
        }
    }

    private final Activity activity;
    private final String network;
    private final String placementId;
    private Listener listener = new Listener();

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
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(network + " interstitial")
                .setMessage(placementId)
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                listener.onDisplayed();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismissed();
            }
        });
        dialog.show();
    }

    static void deliver(final String placementId, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId != null && placementId.length() > 0) {
                    listener.onLoaded();
                } else {
                    listener.onFailed();
                }
            }
        });
    }
}
