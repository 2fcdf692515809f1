/*
 * Static helpers that render a view to a PNG in an external-storage folder, check connectivity and
 * log a Firebase Analytics event. saveBitmap gets its image from getBitmapFromView and its folder
 * from getAppFolderPath. The analytics instance is fetched again on every logEvents call.
 */
package fenvitro.qapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

	/**
	 * Returns true only when the PNG was fully written; any IOException, such as a missing folder,
	 * prints the trace and yields false.
	 */
	public static boolean saveBitmap(ViewGroup layout, String filename) {

		Bitmap bmp = getBitmapFromView(layout);
		layout.setDrawingCacheEnabled(false);
		Canvas c = new Canvas(bmp);
		String fullPath = getAppFolderPath() + filename;
		File f = new File(fullPath);
		boolean isCreated = false;
		try (FileOutputStream out = new FileOutputStream(f)) {
			c.drawBitmap(bmp, 0, 0, null);
			// PNG is lossless, so the quality value of 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			isCreated = true;
		} catch (IOException e) {
			e.printStackTrace();
			isCreated = false;
		}
		return isCreated;

	}

	/**
	 * Used to check internet , whether it is working or not
	 * 
	 * @param context
	 * @return boolean
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		if (null == netInfo || !netInfo.isConnected() || !netInfo.isAvailable()) {
			return false;
		}
		return true;

	}

	/**
	 * Creates the Quotesapp folder if it is missing and returns its path with a trailing slash,
	 * even when mkdirs fails or throws.
	 */
	public static String getAppFolderPath() {


		try {
			File sdPath = new File(Environment.getExternalStorageDirectory()
					+ "/Quotesapp/");

			if (!sdPath.exists()) {
				sdPath.mkdirs();
				sdPath.getAbsolutePath();

			} else if (sdPath.exists()) {

				sdPath.getAbsolutePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Environment.getExternalStorageDirectory()
				+ "/Quotesapp/";
	}

	/**
	 * Draws the view at its current size onto a cleared ARGB bitmap, then scales it to 640x640,
	 * which stretches views that are not square.
	 */
	public static Bitmap getBitmapFromView(View v) {

		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);

		c.drawColor(Color.argb(0, 0, 0, 0));

		c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		v.draw(c);

		return Bitmap.createScaledBitmap(b, 640, 640, true);

	}

	private static FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Any exception here is caught and printed, so a logging failure never reaches the caller.
	 */
	public static void logEvents(Context mContext, String id, String name) {
		try {
			// Obtain the FirebaseAnalytics instance.
			mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
			Bundle bundle = new Bundle();
			bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
			bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,
					"button_events");
			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
					bundle);

		} catch (Exception  e) {
			e.printStackTrace();
		}
	}

}
