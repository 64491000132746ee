/*
 * Drives the main menu through Robolectric. Each test builds the activity from the package's
 * launch intent, taps button views made by the adapter, and reads the started intent from the
 * shadow's queue. Buttons 0 to 19 must open RailwayActivity with the matching entry of the links
 * array as its url extra, and button 20 must open TrainInformationActivity instead. A connectivity
 * test replaces the active network so that taps show the connection toast and start nothing. The
 * separate more button must send a view intent for the app's store page.
 */
package bailey.indianrailwayenquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ListView list_links;

	@Before
	public void startFromLauncher() {
		// Starting from the launch intent makes the activity start the way the launcher would
		// start it.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("bailey.indianrailwayenquiry");
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		list_links = activity.findViewById(R.id.list_links);
	}

	/**
	 * Clicks a fresh view taken from the adapter rather than using the ListView's item click, so
	 * it works only if the adapter attaches the listener to every view it makes.
	 */
	private void tap(int position) {
		list_links.getAdapter().getView(position, null, list_links).performClick();
	}

	@Test
	public void showsTheMenuButtonsInOrder() {
		assertNotNull(activity.findViewById(R.id.adView));
		// There are 21 buttons: positions 0 to 19 open web links and position 20 opens the train
		// menu, as the tests below expect.
		assertEquals(21, list_links.getAdapter().getCount());
		// A nonzero child count shows that setup actually laid out the list, rather than only
		// giving it an adapter.
		assertTrue(list_links.getChildCount() > 0);
		for (int i = 0; i < 21; i++) {
			ImageView img_link = (ImageView) list_links.getAdapter().getView(i, null, list_links);
			// Position i must show drawable btn_(i+1)_change, so position 0 uses btn_1_change and
			// position 20 uses btn_21_change. The shadow records the resource id each drawable was
			// created from, which lets the ids be compared.
			assertEquals(activity.getResources().getIdentifier("btn_" + (i + 1) + "_change", "drawable",
					activity.getPackageName()), shadowOf(img_link.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void eachButtonOpensItsLink() {
		String[] links = activity.getResources().getStringArray(R.array.links);
		// The loop stops at 20 because position 20 opens the train menu rather than a link.
		for (int i = 0; i < 20; i++) {
			tap(i);
			// getNextStartedActivity removes the intent it returns, so each tap is checked only
			// against its own intent.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(RailwayActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(links[i], intent.getStringExtra("url"));
		}
	}

	@Test
	public void withoutConnectionOnlyAToastShows() {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Having no active network at all is the first offline case that isConnected covers.
		shadowOf(connectivityManager).setActiveNetworkInfo(null);
		tap(0);
		assertEquals(activity.getString(R.string.connection_message), ShadowToast.getTextOfLatestToast());
		// A network that exists but is disconnected is the second offline case, and tapping
		// position 20 shows that the train button is gated too.
		shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		tap(20);
		// Null proves that neither offline tap queued an activity start.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void lastButtonOpensTheTrainMenu() {
		tap(20);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TrainInformationActivity.class.getName(), intent.getComponent().getClassName());
		// Starting the train menu from the exact intent the button sent confirms that this intent
		// is enough to show its 10 links.
		TrainInformationActivity trainMenu = Robolectric
				.buildActivity(TrainInformationActivity.class, intent).setup().get();
		ListView trainLinks = trainMenu.findViewById(R.id.list_links);
		assertEquals(10, trainLinks.getAdapter().getCount());
	}

	@Test
	public void moreOpensTheStorePage() {
		activity.findViewById(R.id.img_btn_more).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The store page is identified by this app's own package id.
		assertEquals("market://details?id=bailey.indianrailwayenquiry", intent.getDataString());
	}
}
