/*
 * Asks the media scanner to index one file, then disconnects once the scan of that same path
 * completes. The caller must pass the connection in through setScanner before it connects, because
 * onMediaScannerConnected uses the stored field.
 */
package fenvitro.qapp.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MyMediaConnectorClient implements MediaScannerConnection.MediaScannerConnectionClient {

	private MediaScannerConnection MEDIA_SCANNER_CONNECTION;
	private String filePath;

	public MyMediaConnectorClient(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void onMediaScannerConnected() {
		MEDIA_SCANNER_CONNECTION.scanFile(filePath, null);
	}

	public void setScanner(MediaScannerConnection msc) {
		this.MEDIA_SCANNER_CONNECTION = msc;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		if (path.equals(filePath)) {
			MEDIA_SCANNER_CONNECTION.disconnect();
		}
	}

}
