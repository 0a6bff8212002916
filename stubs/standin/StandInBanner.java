/*
 * A TextView that, once loaded, shows the network name followed by "banner" on yellow, or hides
 * itself when the placement id is null or empty.
 */
package standin;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** Stand-in for an ad network's banner view: a placeholder that loads as StandInAd does. */
public class StandInBanner extends TextView {

    private final String network, placementId;
    private StandInAd.Listener listener = new StandInAd.Listener() {};

    public StandInBanner(Context context, String network, String placementId) {
        super(context);
        this.network = network;
        this.placementId = placementId;
        setBackgroundColor(Color.YELLOW);
        setTextColor(Color.BLACK);
    }

    public void setListener(StandInAd.Listener listener) {
        this.listener = listener;
    }

    public StandInBanner load() {
        StandInAd.deliver(placementId, new StandInAd.Listener() {
            @Override
            public void onLoaded() {
                setText(network + " banner");
                listener.onLoaded();
            }

            @Override
            public void onFailed() {
                setVisibility(GONE);
                listener.onFailed();
            }
        });
        return this;
    }
}
