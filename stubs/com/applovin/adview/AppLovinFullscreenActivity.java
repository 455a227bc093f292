// Stand-in for the AppLovin MAX SDK's full-screen ad activity (see MaxFullscreenAd): it shows a plain
// placeholder (a solid panel with the word "Ad" over its creative in an MRAID web view, see
// PlaceholderCreative) and a "Close" button; back closes it too.
package com.applovin.adview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.ads.MaxFullscreenAd;

public class AppLovinFullscreenActivity extends Activity {
    private MaxFullscreenAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = MaxFullscreenAd.showing;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.rgb(40, 60, 120));
        root.addView(PlaceholderCreative.create(this), new FrameLayout.LayoutParams(-1, -1));
        TextView label = new TextView(this);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(48);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> ad.clicked());
        root.addView(label, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        ad.displayed();
    }

    @Override
    public void finish() {
        super.finish();
        if (ad != null) {
            ad.hidden();
            ad = null;
        }
    }
}
