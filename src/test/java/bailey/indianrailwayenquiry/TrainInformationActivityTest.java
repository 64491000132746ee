/*
 * Checks the train menu, built with no intent extras: each of its 10 buttons must open
 * RailwayActivity with the matching train_links entry as the url, and back must finish the screen.
 */
package bailey.indianrailwayenquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainInformationActivityTest {

	private TrainInformationActivity activity = Robolectric
			.buildActivity(TrainInformationActivity.class).setup().get();

	@Test
	public void eachButtonOpensItsTrainLink() {
		ListView list_links = activity.findViewById(R.id.list_links);
		String[] train_links = activity.getResources().getStringArray(R.array.train_links);
		for (int j = 0; j < 10; j++) {
			// Clicking a fresh view from the adapter works only because the listener is set on
			// each view the adapter makes, as in the main menu test.
			list_links.getAdapter().getView(j, null, list_links).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(RailwayActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(train_links[j], intent.getStringExtra("url"));
		}
	}

	@Test
	public void backFinishes() {
		activity.onBackPressed();
		// isFinishing being true shows that back ends the activity rather than only hiding it.
		assertTrue(activity.isFinishing());
	}
}
