/*
 * Shows a payment page from the "url" extra in a WebView and returns RESULT_OK to the caller once
 * a finished page's URL contains "result?token". The WebViewClient shows the loader when each page
 * starts and hides it when each page finishes. The back icon goes through onBackPressed, which
 * closes the screen without setting a result.
 */
package app.bee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.bee.R;
import app.bee.utils.ProgressView;
import app.bee.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PaymentAsActivity extends AppCompatActivity {

    @BindView(R.id.fakeStatusBar)
    View fakeStatusBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Field initialisers run before onCreate, so activity is this instance from construction.
     */
    Activity activity= PaymentAsActivity.this;
    private Dialog progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_as);
        ButterKnife.bind(activity);
        progressView= ProgressView.getLoader(this);
        Utils.changeStatusBarColor(PaymentAsActivity.this, fakeStatusBar);
        setWebView();
        ivBack.setOnClickListener(v -> onBackPressed());

    }

    private void setWebView() {
        progressView.show();
        webview.setInitialScale(100);
        // The caller must supply the "url" extra; getExtras() is dereferenced directly.
        webview.loadUrl( getIntent().getExtras().getString("url"));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressView.dismiss();
                // This is a substring match, so any finished URL such as ".../result?token=abc"
                // ends the flow with RESULT_OK.
                if (url.contains("result?token")) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Dismissing before showing leaves one loader on screen across redirects.
                if (progressView != null && progressView.isShowing())
                    progressView.dismiss();
                progressView.show();
                super.onPageStarted(view, url, favicon);
            }


        });
    }
}
