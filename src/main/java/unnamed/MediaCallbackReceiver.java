/*
 * Subclasses override only the callbacks they need: each has an empty default, onCommand answers
 * null, and onReceiveResult alone must be implemented.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public abstract class MediaCallbackReceiver {

	public void onSessionEvent(String event, Bundle extras) {
	}

	public Bundle onCommand(String command, Bundle extras) {
		return null;
	}

	public void onSessionReady(Bundle extras) {
	}

	public void onCustomAction(String action, Bundle extras) {
	}

	public void onMediaChanged(int selectReasonTech, Uri legacyUri, boolean isExpectedSelection, Bundle extras) {
	}

	public void onVolumeChanged(int volumeTech, int volumeScale, Bundle extras) {
	}

	public abstract void onReceiveResult(int resultCode, Bundle resultData);
}
