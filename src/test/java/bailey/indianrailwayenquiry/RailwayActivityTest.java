/*
 * Checks the web page screen. The activity is started with a url extra and must load it in its
 * WebView with JavaScript, wide viewport, overview mode and zoom controls turned on. An animated
 * spinner runs while the page loads and is hidden only once the chrome client reports full
 * progress. The page's WebViewClient must keep followed links inside the same WebView and must
 * cancel any SSL error instead of proceeding.
 */
package bailey.indianrailwayenquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RailwayActivityTest {

	private static final String URL = "https://www.indianrail.gov.in/";

	/**
	 * JUnit makes a new instance for each test method, so these field initializers give every test
	 * a freshly set-up activity.
	 */
	private RailwayActivity activity = Robolectric.buildActivity(RailwayActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), RailwayActivity.class).putExtra("url", URL))
			.setup().get();
	private WebView web_passport = activity.findViewById(R.id.web_passport);

	@Test
	public void loadsTheUrlWithASpinnerUntilDone() {
		assertEquals(URL, shadowOf(web_passport).getLastLoadedUrl());
		WebSettings settings = web_passport.getSettings();
		assertTrue(settings.getJavaScriptEnabled() && settings.getUseWideViewPort()
				&& settings.getLoadWithOverviewMode() && settings.getBuiltInZoomControls());
		ImageView img_progress = activity.findViewById(R.id.img_progress);
		// The spinner's background must be an AnimationDrawable that is already running right
		// after setup, or the cast fails.
		assertTrue(((AnimationDrawable) img_progress.getBackground()).isRunning());
		WebChromeClient chrome = shadowOf(web_passport).getWebChromeClient();
		// At 99, just below completion, the spinner must still show; only 100 hides it.
		chrome.onProgressChanged(web_passport, 99);
		assertEquals(View.VISIBLE, img_progress.getVisibility());
		chrome.onProgressChanged(web_passport, 100);
		assertEquals(View.GONE, img_progress.getVisibility());
	}

	@Test
	public void linksStayHereAndSslErrorsCancel() {
		WebViewClient client = shadowOf(web_passport).getWebViewClient();
		String link = URL + "enquiry/PNR/PnrEnquiry.html";
		// Returning true means the client handled the link itself, which it does by loading the
		// link into this same WebView, as the next check shows.
		assertTrue(client.shouldOverrideUrlLoading(web_passport, link));
		assertEquals(link, shadowOf(web_passport).getLastLoadedUrl());

		// An array is used because the anonymous handler can only write through an effectively
		// final variable; slot 0 records cancel and slot 1 records proceed.
		final boolean[] cancelledProceeded = new boolean[2];
		client.onReceivedSslError(web_passport, new SslErrorHandler() {
			public void cancel() {
				cancelledProceeded[0] = true;
			}

			public void proceed() {
				cancelledProceeded[1] = true;
			}
		}, null);
		assertTrue(cancelledProceeded[0]);
		assertFalse(cancelledProceeded[1]);
	}
}
