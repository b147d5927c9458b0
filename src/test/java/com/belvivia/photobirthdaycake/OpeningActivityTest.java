/*
 * Robolectric tests that run OpeningActivity through its lifecycle and check where the banners
 * sit, how ad results move the buttons, what ad failures log, that teardown silences late Amazon
 * answers, and which intents the start and share buttons send. The Amazon and StartApp banners
 * answer through tasks posted to the main looper, so tests idle it after starting a load. Log tags
 * are read from string resources through logs().
 */
package com.belvivia.photobirthdaycake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.belvivia.photobirthdaycake.frame.ChooseFrameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class OpeningActivityTest {
    private ActivityController<OpeningActivity> controller;
    private OpeningActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the views are attached and any ad work they
        // posted waits on the looper.
        controller = Robolectric.buildActivity(OpeningActivity.class).setup();
        activity = controller.get();
        // Idling runs those posted answers, so every test starts from the layout after the first
        // Amazon load has succeeded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RelativeLayout.LayoutParams paramsOf(int id) {
        // The cast assumes the view sits directly in a RelativeLayout; any other parent fails here
        // with a ClassCastException.
        return (RelativeLayout.LayoutParams) activity.findViewById(id).getLayoutParams();
    }

    private int pixels(int dimen) {
        // getDimension returns pixels as a float; the cast drops the fraction so the value
        // compares with the integer margins.
        return (int) activity.getResources().getDimension(dimen);
    }

    private List<LogItem> logs(int tag) {
        return ShadowLog.getLogsForTag(activity.getString(tag));
    }

    @Test
    public void bannersSitAtTopAndBottomAndAmazonLoadPlacesStartButtonAboveIt() {
        RelativeLayout openingLayout = activity.findViewById(R.id.openingLayout);
        assertTrue(activity.findViewById(R.id.admob_banner) instanceof AdView);
        assertSame(openingLayout, activity.findViewById(R.id.admob_banner).getParent());
        assertEquals(RelativeLayout.TRUE, paramsOf(R.id.admob_banner).getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertSame(openingLayout, activity.findViewById(R.id.amazon_banner).getParent());
        assertEquals(RelativeLayout.TRUE, paramsOf(R.id.amazon_banner).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        assertEquals(R.id.amazon_banner, paramsOf(R.id.video_button).getRule(RelativeLayout.ABOVE));
        assertEquals(pixels(R.dimen.button_margin_bottom), paramsOf(R.id.video_button).bottomMargin);
        // With the Amazon banner loaded there is no fallback, so no StartApp banner exists yet.
        assertNull(activity.findViewById(R.id.startapp_banner));
    }

    @Test
    public void adMobLoadPlacesButtonLayoutBelowBanner() {
        ((AdView) activity.findViewById(R.id.admob_banner)).getAdListener().onAdLoaded();

        // Calling the registered listener directly stands in for a loaded ad, so the button layout
        // moves without any network.
        assertEquals(R.id.admob_banner, paramsOf(R.id.buttonLayout).getRule(RelativeLayout.BELOW));
        assertEquals(pixels(R.dimen.other_apps_margin_top), paramsOf(R.id.buttonLayout).topMargin);
    }

    @Test
    public void adMobFailureLogsTheReasonForItsErrorCode() {
        AdListener listener = ((AdView) activity.findViewById(R.id.admob_banner)).getAdListener();
        // 42 matches none of the four AdRequest codes, so it exercises the fallback reason.
        int[] codes = {AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_INVALID_REQUEST,
                AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_NO_FILL, 42};
        // Reasons line up with codes by index and must match exactly, including the capital E in
        // "network Error".
        String[] reasons = {"internal error", "invalid request", "network Error", "no fill", "unknown error"};
        for (int i = 0; i < codes.length; i++) {
            // Clearing first makes get(0) this iteration's entry, not one left by the previous
            // code.
            ShadowLog.clear();
            listener.onAdFailedToLoad(codes[i]);
            assertEquals(Log.ERROR, logs(R.string.admob_error).get(0).type);
            assertEquals(reasons[i], logs(R.string.admob_error).get(0).msg);
        }
    }

    @Test
    public void amazonFailureFallsBackToStartAppBannerAndPlacesStartButtonAboveIt() {
        // The Amazon stub trims the key, so a single space counts as no key and the request fails
        // with its "No app key is set" error.
        AdRegistration.setAppKey(" ");
        ((AdLayout) activity.findViewById(R.id.amazon_banner)).loadAd(new AdTargetingOptions());
        // One idle runs the failed Amazon answer and then the task the new StartApp banner posts
        // when attached, because idle keeps going until no due task is left.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("No app key is set", logs(R.string.amazon_error).get(0).msg);
        assertSame(activity.findViewById(R.id.openingLayout), activity.findViewById(R.id.startapp_banner).getParent());
        assertEquals(RelativeLayout.TRUE, paramsOf(R.id.startapp_banner).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(R.id.startapp_banner, paramsOf(R.id.video_button).getRule(RelativeLayout.ABOVE));
        assertEquals(1, logs(R.string.startapp_success).size());
    }

    @Test
    public void startAppFailureLogsTheBannerAndLeavesTheStartButton() {
        // An empty app id makes the Banner3D stub fail; this replaces, in the static StartAppSDK
        // field, the id that setup gave it.
        StartAppSDK.init(activity, "", "", false);
        activity.loadStartAppBannerAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.findViewById(R.id.startapp_banner).toString(), logs(R.string.startapp_error).get(0).msg);
        assertEquals(R.id.amazon_banner, paramsOf(R.id.video_button).getRule(RelativeLayout.ABOVE));
    }

    @Test
    public void destroyingTheScreenStopsAmazonAnswers() {
        // Clearing drops the success logged by the setup load, so only this request counts.
        ShadowLog.clear();
        ((AdLayout) activity.findViewById(R.id.amazon_banner)).loadAd(new AdTargetingOptions());
        // Teardown happens before the looper runs the queued answer, so the test passes only if
        // destroying the activity reaches AdLayout.destroy and the answer returns early.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logs(R.string.amazon_success).isEmpty());
    }

    @Test
    public void startButtonOpensChooseFrameScreen() {
        activity.findViewById(R.id.video_button).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseFrameActivity.class.getName(), next.getComponent().getClassName());
        // A non-null resolve shows ChooseFrameActivity is declared in the manifest, which a real
        // start of this intent needs.
        assertNotNull(activity.getPackageManager().resolveActivity(next, 0));
        Robolectric.buildActivity(ChooseFrameActivity.class, next).setup();
    }

    @Test
    public void shareButtonOffersATextToShare() {
        activity.findViewById(R.id.santa3).performClick();

        // The send intent arrives wrapped in a chooser, which carries the share title.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.sharing), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The download text and the URL are joined with nothing between them.
        assertEquals(activity.getString(R.string.share_download) + activity.getString(R.string.share_url),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
