/*
 * Reports whether the device is online by asking the connectivity system service for its active
 * network; having no network counts as offline, as does a network that is not connected.
 */
package bailey.indianrailwayenquiry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtils {

	/** True only when the device has an active network that is connected. */
	public static boolean isConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
}
