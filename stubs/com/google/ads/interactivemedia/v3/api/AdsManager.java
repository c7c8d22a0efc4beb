// Stand-in for Google's Interactive Media Ads SDK: the ads manager of one served ad. It plays a
// 3-second ad on the main looper, one progress event a second, in a plain view in the ad
// container: tapping the ad's surface, "Learn more" and "Skip" give their events.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;

public final class AdsManager {
    /**
     * Every ad lasts these three seconds here, whatever its media; the IMA SDK takes the duration
     * from the ad it loads.
     */
    private static final long DURATION_MS = 3000;
    private static final long TICK_MS = 1000;

    private final ViewGroup container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdEvent.AdEventListener> listeners = new ArrayList<>();
    private final Runnable tick = this::tick;
    private View adView;
    private long positionMs;
    private boolean started;
    private boolean playing;

    AdsManager(ViewGroup container) {
        this.container = container;
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        listeners.add(listener);
    }

    public void init() {
        handler.post(() -> fire(AdEventType.LOADED));
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        adView = createAdView(container.getContext());
        container.addView(adView);
        fire(AdEventType.CONTENT_PAUSE_REQUESTED);
        fire(AdEventType.STARTED);
        play();
    }

    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
            fire(AdEventType.PAUSED);
        }
    }

    public void resume() {
        // Only a shown ad that is paused resumes.
        if (adView != null && !playing) {
            fire(AdEventType.RESUMED);
            play();
        }
    }

    public void destroy() {
        started = true;
        listeners.clear();
        end();
    }

    public VideoProgressUpdate getAdProgress() {
        return new VideoProgressUpdate(positionMs, DURATION_MS);
    }

    private void play() {
        playing = true;
        handler.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        positionMs = Math.min(positionMs + TICK_MS, DURATION_MS);
        fire(AdEventType.AD_PROGRESS);
        if (positionMs < DURATION_MS) {
            handler.postDelayed(tick, TICK_MS);
        } else {
            fire(AdEventType.COMPLETED);
            finish();
        }
    }

    private void finish() {
        end();
        fire(AdEventType.CONTENT_RESUME_REQUESTED);
        fire(AdEventType.ALL_ADS_COMPLETED);
    }

    private void end() {
        playing = false;
        handler.removeCallbacks(tick);
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }

    private View createAdView(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView surface = new TextView(context);
        surface.setText("Ad");
        surface.setTextColor(Color.WHITE);
        surface.setBackgroundColor(Color.DKGRAY);
        surface.setOnClickListener(v -> fire(AdEventType.TAPPED));
        Button learnMore = new Button(context);
        learnMore.setText("Learn more");
        learnMore.setOnClickListener(v -> fire(AdEventType.CLICKED));
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            fire(AdEventType.SKIPPED);
            finish();
        });
        view.addView(surface, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        view.addView(learnMore);
        view.addView(skip);
        return view;
    }

    private void fire(AdEventType type) {
        AdEvent event = new AdEvent(type);
        for (AdEvent.AdEventListener l : new ArrayList<>(listeners)) {
            l.onAdEvent(event);
        }
    }
}
