/*
 * Start screen of the editor. onCreate builds a fullscreen layout with custom fonts, loads a
 * banner and an interstitial ad through the Facebook Audience Network SDK, and attaches click
 * listeners to the start image and the privacy text. Storage access is checked with
 * hasStoragePermissions and requested with request code 200. onRequestPermissionsResult opens
 * MainActivity once both grants arrive, or shows a rationale dialog. Back presses use the
 * doubleBackToExitPressedOnce flag together with a HomeResetRunnable posted after 2000 ms.
 */
package com.pribelio.videoeditor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class Home extends AppCompatActivity {
    TextView titleText;
    ImageView imageView;
    /**
     * Set by the first back press; while it is true, the next back press closes the task.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Shows a two-button dialog where only OK runs okListener; Cancel passes a null listener, so
     * it just closes the dialog with no callback.
     */
    private void showConfirmDialog(String msg, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(Home.this)
                .setMessage(msg)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Returns true only when both write and read storage are granted; if either is missing it
     * returns false.
     */
    final boolean hasStoragePermissions() {
        int res1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int res2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return res1 == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 200 must match the check in onRequestPermissionsResult, or the result is
     * ignored there. Read is listed first, so grantResults[0] is read and grantResults[1] is
     * write.
     */
    final void requestStoragePermissions() {
        ActivityCompat.requestPermissions(
                Home.this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                200);
    }

    @Override
    public void onBackPressed() {
        // On a second press inside the window, finishAffinity closes this activity and those below
        // it in the same task before the default back handling runs.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // A Handler built with no arguments binds to the current thread's looper, here the main
        // thread, so the runnable runs there after 2000 ms.
        new Handler().postDelayed(new HomeResetRunnable(this), 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the framework throws if
        // a feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        titleText = findViewById(R.id.txtEditVideo);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/seguisb.ttf");
        titleText.setTypeface(custom_font);

        // The banner is placed in banner_container before loadAd, and its listener is attached
        // after the load call.
        AdView adView = new AdView(this, getResources().getString(R.string.fb_placement_banner), AdSize.BANNER_HEIGHT_90);

        AdSettings.addTestDevice("60036ab1-197a-4797-b88b-160938055195");

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();

        adView.setAdListener(new BannerAdListener(this));

        // The interstitial instance is passed into its own listener, and the listener is set
        // before loadAd.
        InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_placement_interstitial));

        interstitialAd.setAdListener(new InterstitialListener(this, interstitialAd));

        interstitialAd.loadAd();


        imageView = findViewById(R.id.image);

        imageView.setOnClickListener(new HomeStartClickListener(this));

        TextView privacy = findViewById(R.id.privacy);
        Typeface typefaceEmoji = Typeface.createFromAsset(getAssets(), "fonts/seguiemj.ttf");
        privacy.setTypeface(typefaceEmoji);
        privacy.setOnClickListener(new PrivacyClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            if (grantResults.length > 0) {
                // These indexes follow the order of the request, where 0 is read and 1 is write.
                boolean readExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (readExternalStorage && writeExternalStorage) {
                    startActivity(new Intent(Home.this, MainActivity.class));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showConfirmDialog("You need to allow access to both the permissions", new StoragePermissionClickListener(this));
                    }
                }
            }
        }
    }
}
