/*
 * Robolectric tests of the start screen. They cover its fonts, banner and interstitial requests
 * and a drawn image of the layout. They also cover storage permission under request code 200, the
 * rationale dialog on denial, the privacy page, and the double-back exit.
 */
package com.pribelio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Order matters: grant arrays below match it index by index, so index 0 is the read permission
     * and index 1 the write permission.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Home home() {
        return Robolectric.buildActivity(Home.class).setup().get();
    }

    /** Also the app's start: Home is drawn to target/home.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensWithFontsBannerAndInterstitial() throws Exception {
        Home home = home();
        // Runs the pending ad callbacks so their log lines exist before they are checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(home.titleText.getTypeface());
        assertNotNull(((TextView) home.findViewById(R.id.privacy)).getTypeface());
        LinearLayout banner = home.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Both ads were asked for, and the stand-in's "No fill" reached the app's listeners.
        assertEquals("No fill", ShadowLog.getLogsForTag("sdddsds").get(0).msg);
        assertEquals("No fill", ShadowLog.getLogsForTag("sdsdsdd").get(0).msg);
        assertTrue(home.imageView.hasOnClickListeners());
        assertTrue(home.findViewById(R.id.privacy).hasOnClickListeners());

        View root = home.getWindow().getDecorView();
        // The decor view is measured and laid out at 480 by 800 by hand, so there is a fixed size
        // to draw into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startImageAsksForStorageThenOpensEditor() {
        Home home = home();
        ShadowActivity shadow = shadowOf(home);
        home.imageView.performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // Robolectric records a permission request as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());

        // A grant for both permissions opens the editor.
        home.onRequestPermissionsResult(200, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // With both already held, the click skips the request and opens the editor directly.
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.imageView.performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denialWithRationaleAsksAgainAndPermanentDenialDoesNothing() {
        Home home = home();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED};
        // The read permission is denied. Without a rationale for the write permission, no dialog
        // appears.
        home.onRequestPermissionsResult(200, STORAGE, denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With a rationale for the write permission, the same denial brings up a dialog, and its
        // positive button asks again under 200.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        home.onRequestPermissionsResult(200, STORAGE, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(200, shadowOf(home).getLastRequestedPermission().requestCode);
    }

    @Test
    public void privacyLinkShowsPolicyAndBackCloses() {
        Home home = home();
        home.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The page's back control and the system back key must each finish PrivacyActivity, so
        // both are tried on separate instances.
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView webView = privacy.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://privacy-policy.example/", shadowOf(webView).getLastLoadedUrl());
        privacy.findViewById(R.id.rlBackBtn).performClick();
        assertTrue(privacy.isFinishing());

        PrivacyActivity again = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Home home = home();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After two seconds the flag is cleared again, so the next single press only warns.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(home.doubleBackToExitPressedOnce);

        // Two presses in a row, with no time passing between them, close the screen.
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
