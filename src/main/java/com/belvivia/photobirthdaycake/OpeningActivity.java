/*
 * Start screen of the app: it shows a StartApp splash, starts the AdMob and StartApp SDKs, adds an
 * AdMob banner at the top and an Amazon banner at the bottom of openingLayout, and wires the
 * start, other-apps and share buttons. Ads load asynchronously. When a banner arrives, its
 * listener moves buttonLayout below the top banner or startButton above the bottom one, using the
 * ids given to the banner views. If the Amazon banner fails, a StartApp Banner3D is added at the
 * bottom in its place. Back, pause and resume are forwarded to startAppAd, and onDestroy releases
 * the Amazon banner.
 */
package com.belvivia.photobirthdaycake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonUtils;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.belvivia.photobirthdaycake.frame.ChooseFrameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.banner3d.Banner3D;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class OpeningActivity extends Activity
{

    /**
     * Assigned only in loadAmazonBannerAd, which onCreate calls; onDestroy dereferences it, so it
     * relies on onCreate having run.
     */
    private AdLayout amazonBanner;
    /**
     * Built in the constructor with this activity, before onCreate, so it exists for the splash
     * and for every lifecycle call forwarded below.
     */
    private StartAppAd startAppAd;

    private ImageButton startButton;
    private ImageButton otherAppsButton;
    private TextView tvOpen;
    private ImageButton shareButton;
    private RelativeLayout buttonLayout;
    private RelativeLayout openingLayout;

    public OpeningActivity()
    {
        super();
        startAppAd = new StartAppAd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The splash is requested with savedInstanceState before the layout is set.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getString(R.string.app_name))
                        .setLogo(R.drawable.ic_360)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );

        // The layout must be in place before the findViewById calls and before the banner methods
        // add views into openingLayout.
        setContentView(R.layout.activity_opening);

        MobileAds.initialize(this, getResources().getString(R.string.admob_id));
        StartAppSDK.init(this, getResources().getString(R.string.developer_id), getResources().getString(R.string.app_id), false);


        buttonLayout = findViewById(R.id.buttonLayout);
        startButton = findViewById(R.id.video_button);
        otherAppsButton = findViewById(R.id.santa1);
        shareButton = findViewById(R.id.santa3);

        // openingLayout has to be assigned before the two banner loaders run, because both add
        // their view to it and would throw NullPointerException on null.
        openingLayout = findViewById(R.id.openingLayout);
        loadAdMobBannerAd();
        loadAmazonBannerAd();

        startButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the frame chooser on top of this screen; this activity is not finished, so
                // Back returns here.
                startActivity(new Intent(OpeningActivity.this, ChooseFrameActivity.class));
            }

        });

        otherAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        shareButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // Plain-text share whose body is share_download followed directly by share_url,
                // with no separator added between them.
                final Intent intent = new Intent(android.content.Intent.ACTION_SEND);

                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing));
                intent.putExtra(Intent.EXTRA_TEXT, CommonUtils.newBuilderWith(getResources().getString(R.string.share_download)).
                        append(getResources().getString(R.string.share_url)).toString());
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_title)));
            }
        });

    }

    public void loadAdMobBannerAd() {
        final AdView admobBannerAd = new AdView(this);
        admobBannerAd.setAdSize(AdSize.BANNER);
        admobBannerAd.setAdUnitId(this.getResources().getString(R.string.admob_opening_banner));
        // The id lets AdMobBannerListener place buttonLayout BELOW this view once an ad arrives.
        admobBannerAd.setId(R.id.admob_banner);
        admobBannerAd.setAdListener(new AdMobBannerListener());
        // The request starts before the view is added to the layout; the result comes back through
        // the listener.
        admobBannerAd.loadAd(new AdRequest.Builder().build());

        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // WRAP_CONTENT, centred at the top of the parent.
        openingLayout.addView(admobBannerAd, bannerLayoutParams);
    }

    public void loadAmazonBannerAd() {
        AdRegistration.enableLogging(false);
        AdRegistration.enableTesting(false);

        AdRegistration.setAppKey(getResources().getString(R.string.app_key));
        amazonBanner = new AdLayout(this);
        amazonBanner.setId(R.id.amazon_banner);
        // Request timeout in milliseconds, here 20 seconds.
        amazonBanner.setTimeout(20000);
        amazonBanner.setListener(new AmazonBannerListener());

        // Unlike the AdMob view, the Amazon view fills the width, pinned to the bottom.
        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        openingLayout.addView(amazonBanner, bannerLayoutParams);

        final AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
        adTargetingOptions.enableGeoLocation(true);
        // Loading starts only after the view is in the layout, with geolocation targeting turned
        // on.
        amazonBanner.loadAd(adTargetingOptions);
    }

    /**
     * Called only from AmazonBannerListener.onAdFailedToLoad, never from onCreate. The StartApp
     * banner takes the same bottom position, and its id lets StartAppBannerListener anchor
     * startButton above it.
     */
    public void loadStartAppBannerAd() {
        Banner3D startAppBanner = new Banner3D(this);
        startAppBanner.setId(R.id.startapp_banner);
        startAppBanner.setBannerListener(new StartAppBannerListener());

        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        openingLayout.addView(startAppBanner, bannerLayoutParams);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the Amazon banner after the superclass teardown.
        amazonBanner.destroy();
    }

    /**
     * Maps AdMob request error codes to text for the log; any other code gives "unknown error".
     */
    private String getErrorReason(int errorCode) {
       switch(errorCode) {

            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "internal error";

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "invalid request";

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "network Error";

            case AdRequest.ERROR_CODE_NO_FILL:
                return "no fill";

            default:
                return "unknown error";
        }
    }

    @Override
    public void onBackPressed() {
        // StartApp handles the back press first; the default handling then finishes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    /**
     * Inner class, so it reads the activity's resources, getErrorReason and buttonLayout directly.
     */
    public class AdMobBannerListener extends AdListener {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Log.e(getResources().getString(R.string.admob_error), getErrorReason(errorCode));
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.i(getResources().getString(R.string.admob_success), getResources().getString(R.string.admob_success_message));
            // New params replace all of buttonLayout's existing layout rules, not only its
            // vertical position.
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Puts buttonLayout under the AdMob banner, centred, with a top margin taken from
            // other_apps_margin_top.
            buttonParams.addRule(RelativeLayout.BELOW, R.id.admob_banner);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            buttonParams.topMargin = (int) getResources().getDimension(R.dimen.other_apps_margin_top);
            buttonLayout.setLayoutParams(buttonParams);
        }
    }

    public class AmazonBannerListener extends DefaultAdListener {
        @Override
        public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
            Log.i(getResources().getString(R.string.amazon_success), getResources().getString(R.string.amazon_success_message));

            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // startButton gets fresh params anchored ABOVE the Amazon banner with a bottom margin,
            // replacing any rules it had before.
            buttonParams.addRule(RelativeLayout.ABOVE, R.id.amazon_banner);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            buttonParams.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
            startButton.setLayoutParams(buttonParams);
        }

        @Override
        public void onAdFailedToLoad(final Ad ad, final AdError error) {
            Log.e(getResources().getString(R.string.amazon_error), error.getMessage());
            // Falls back to a StartApp banner at the bottom; the failed Amazon view stays in
            // openingLayout.
            loadStartAppBannerAd();
        }

        @Override
        public void onAdExpanded(final Ad ad) {

        }

        @Override
        public void onAdCollapsed(final Ad ad) {

        }
    }

    public class StartAppBannerListener implements BannerListener {

        @Override
        public void onReceiveAd(View view) {
            Log.i(getResources().getString(R.string.startapp_success), getResources().getString(R.string.startapp_success_message));
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Same placement as the Amazon case, but anchored to the StartApp banner's id.
            buttonParams.addRule(RelativeLayout.ABOVE, R.id.startapp_banner);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            buttonParams.bottomMargin = (int) getResources().getDimension(R.dimen.button_margin_bottom);
            startButton.setLayoutParams(buttonParams);
        }

        @Override
        public void onFailedToReceiveAd(View view) {
            // The callback carries no error object, so the failing view's text form is logged
            // instead.
            Log.e(getResources().getString(R.string.startapp_error), view.toString());
        }

        @Override
        public void onImpression(View view) {

        }

        @Override
        public void onClick(View view) {

        }
    }

}
