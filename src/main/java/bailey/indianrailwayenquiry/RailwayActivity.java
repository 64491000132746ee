/*
 * Displays the page named by the "url" intent extra in a WebView. JavaScript, zoom controls and a
 * wide, fitted viewport are enabled. An animated progress image runs until the WebChromeClient
 * reports 100 percent and then hides it for good. The WebViewClient keeps link navigation inside
 * the same WebView and cancels loads that hit certificate errors.
 */
package bailey.indianrailwayenquiry;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public class RailwayActivity extends Activity {

    private WebView web_passport;
    private ImageView img_progress;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_railway);
        findViews();

    }

    private void findViews() {
        img_progress = findViewById(R.id.img_progress);
        web_passport = findViewById(R.id.web_passport);

        // Overview mode together with the wide viewport zooms pages out to fit the screen width.
        web_passport.getSettings().setLoadWithOverviewMode(true);
        web_passport.getSettings().setJavaScriptEnabled(true);
        web_passport.getSettings().setUseWideViewPort(true);
        web_passport.getSettings().setBuiltInZoomControls(true);

        // The progress image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable progressAnimation = (AnimationDrawable) img_progress.getBackground();
        progressAnimation.start();

        web_passport.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                Log.d("Progress", String.valueOf(progress));

                // Once set to GONE the image is never made visible again, so later navigations
                // show no progress animation.
                if (progress == 100) {
                    img_progress.setVisibility(View.GONE);
                }
            }
        });

        // Both clients are set before loadUrl so that the very first load is handled by them.
        web_passport.setWebViewClient(new myWebClient());

        web_passport.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Only redirects links and cancels SSL errors; onPageStarted just calls the default.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps every clicked link in this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Pages with invalid certificates are not loaded
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }
    }

}
