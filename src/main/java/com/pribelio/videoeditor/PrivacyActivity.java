/*
 * Shows the privacy policy page full-screen in a WebView under a header set in a semi-bold asset
 * font. onCreate inflates the layout and finds the views, then configures the WebView and the back
 * button. Both the back key and the header's back button end in closeScreen, which finishes the
 * activity with no transition animation.
 */
package com.pribelio.videoeditor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PrivacyActivity extends androidx.appcompat.app.AppCompatActivity {

    private TextView headerTitle;
    private RelativeLayout backButton;
    private WebView webView;

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the added closeScreen call is what
        // suppresses the exit animation.
        super.onBackPressed();
        closeScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since a window feature can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);

        headerTitle = findViewById(R.id.tvHeaderTitle);
        backButton = findViewById(R.id.rlBackBtn);
        webView = findViewById(R.id.wvPrivacyPolicy);
        webView.setScrollContainer(false);
        Typeface faceSemiBold = Typeface.createFromAsset(getAssets(),
                "fonts/seguisb.ttf");
        headerTitle.setTypeface(faceSemiBold);
        setupWebView();
        setupBackButton();
    }


    public void setupBackButton(){
        backButton.setOnClickListener(new PrivacyCloseListener(this));
    }

    public void setupWebView(){
        webView.setInitialScale(100);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl("https://privacy-policy.example/");
        webView.setWebViewClient(new PrivacyWebViewClient(this));
    }

    public void closeScreen(){
        finish();
        overridePendingTransition(0, 0);
    }
}
