// Stand-in for the terminal's printer.
package com.fenvidor.cordova;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.Map;

public class PrinterManager {
	public interface PrinterManagerListener {
		void onServiceConnected();
	}

	private PrinterManagerListener mListener;

	public PrinterManager(Context context, PrinterManagerListener listener) {
		mListener = listener;
	}

	public void onPrinterStart() {
		mListener.onServiceConnected();
	}

	public void printerInit() {
		Log.i(Positivo.TAG, "init");
	}

	public void printTextWithAttributes(String text, Map<String, Integer> map) {
		Log.i(Positivo.TAG, text + map);
	}

	public void printBitmap(Bitmap bmp, Map<String, Integer> map) {
		Log.i(Positivo.TAG, bmp.getWidth() + "x" + bmp.getHeight() + map);
	}
}
