package tdr.util;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for a log viewer app on the device: none is attached. */
public final class TDRLogcatReader {
	private TDRLogcatReader() {
	}

	public static void onContext(Context context, String viewerPackage) {
		Log.i("TDRLogcatReader", "no log viewer attached (" + viewerPackage + ")");
	}
}
