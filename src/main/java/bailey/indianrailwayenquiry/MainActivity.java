/*
 * Hosts the app's home screen, a list of link images backed by LinksAdapter, plus a banner ad and
 * an interstitial ad built from one AdRequest. It also has a "more" button that opens the app's
 * store listing. In onCreate the interstitial starts loading before findViews runs. findViews
 * shows that ad only if it already reports loaded at that moment; otherwise nothing is shown.
 */
package bailey.indianrailwayenquiry;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * There are 21 entries, paired by index with R.array.links. The last entry is the one
	 * LinksAdapter routes to TrainInformationActivity instead of a web page.
	 */
	private int[] drawables = { R.drawable.btn_1_change,R.drawable.btn_2_change,
								R.drawable.btn_3_change,R.drawable.btn_4_change,
								R.drawable.btn_5_change,R.drawable.btn_6_change,
								R.drawable.btn_7_change, R.drawable.btn_8_change,
								R.drawable.btn_9_change, R.drawable.btn_10_change,
								R.drawable.btn_11_change, R.drawable.btn_12_change,
								R.drawable.btn_13_change, R.drawable.btn_14_change,
								R.drawable.btn_15_change, R.drawable.btn_16_change,
								R.drawable.btn_17_change, R.drawable.btn_18_change,
								R.drawable.btn_19_change, R.drawable.btn_20_change	,
								R.drawable.btn_21_change};

	private ListView list_links;
	private LinksAdapter linksAdapter;
	private ImageView img_btn_more;
	private InterstitialAd iad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The interstitial must exist before findViews runs, since findViews calls iad.isLoaded().
		iad=new InterstitialAd(this);
		iad.setAdUnitId(getString(R.string.adentry));
		// A single request object is reused for both the interstitial and the banner.
		AdRequest adRequest = new AdRequest.Builder().build();
		iad.loadAd(adRequest);

		AdView adView = findViewById(R.id.adView);
		adView.loadAd(adRequest);

		findViews();

		img_btn_more=findViewById(R.id.img_btn_more);
		img_btn_more.setOnClickListener(this);

	}

	private void findViews() {
		list_links = findViewById(R.id.list_links);
		linksAdapter = new LinksAdapter(drawables, getResources()
				.getStringArray(R.array.links), this);
		list_links.setAdapter(linksAdapter);

		if (iad.isLoaded()) {
			iad.show();
		}
	}

	@Override
	public void onClick(View v) {

		// Only img_btn_more registers this activity as its listener, so the default branch does
		// nothing.
		switch (v.getId()) {

		case R.id.img_btn_more:
			try {
				// The market scheme targets an installed store app and passes this app's own
				// package name as the listing id.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
			} catch (ActivityNotFoundException e) {
				// With no app store app installed, the same store page opens in a browser.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
			}
			break;

		default:
			break;
		}
	}
}
