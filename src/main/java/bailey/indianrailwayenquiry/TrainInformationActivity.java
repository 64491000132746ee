/*
 * Shows a second list of link images through LinksAdapter, paired with R.array.train_links, under
 * a banner ad. An interstitial loads in onCreate. It is shown from findViews if it is already
 * loaded, and again when Back is pressed.
 */
package bailey.indianrailwayenquiry;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TrainInformationActivity extends Activity {


	private InterstitialAd iad;
	/**
	 * None of these ten ids is btn_21_change, so every tap opens a web page.
	 */
	private int[] drawables = { R.drawable.btn_22_change,R.drawable.btn_23_change,
			R.drawable.btn_24_change,R.drawable.btn_25_change,
			R.drawable.btn_26_change,R.drawable.btn_27_change,
			R.drawable.btn_28_change, R.drawable.btn_29_change,
			R.drawable.btn_30_change,
			R.drawable.btn_31_change };

	private ListView list_links;
	private LinksAdapter linksAdapter;

	@Override
	public void onBackPressed() {
		// super.onBackPressed() runs first and finishes this activity; the interstitial, if
		// loaded, is shown afterwards.
		super.onBackPressed();
		if (iad.isLoaded()) {
			iad.show();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_info);

		iad=new InterstitialAd(this);
		iad.setAdUnitId(getString(R.string.adentry));
		AdRequest adRequest = new AdRequest.Builder().build();
		iad.loadAd(adRequest);

		AdView adView = findViewById(R.id.adView);
		adView.loadAd(adRequest);

		findViews();

	}

	private void findViews() {
		list_links = findViewById(R.id.list_links);
		linksAdapter = new LinksAdapter(drawables, getResources()
				.getStringArray(R.array.train_links), this);
		list_links.setAdapter(linksAdapter);
		if (iad.isLoaded()) {
			iad.show();
		}
	}
}
