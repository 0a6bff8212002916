package standin;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for an ad network's banner view: a plain placeholder that names its network once it
 * has loaded, as StandInAd loads, and is gone when it fails.
 */
public class StandInBanner extends TextView {

    private final String network;
    private final String placementId;
    private StandInAd.Listener listener = new StandInAd.Listener();

    public StandInBanner(Context context, String network, String placementId) {
        super(context);
        this.network = network;
        this.placementId = placementId;
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
        setPadding(16, 16, 16, 16);
    }

    public void setListener(StandInAd.Listener listener) {
        this.listener = listener;
    }

    public void load() {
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
    }
}
