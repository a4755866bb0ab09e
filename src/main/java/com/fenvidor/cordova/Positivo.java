/*
 * Sends print jobs to a PrinterManager, printing either the given text or a logo bitmap downloaded
 * over the network when the text holds a PRINTRIFA marker. The constructor registers this object
 * as the manager's listener and starts it. When the manager reports its service connected, the
 * printer is initialised and Conectado becomes 1.
 */
package com.fenvidor.cordova;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

public class Positivo implements PrinterManager.PrinterManagerListener {
	public static final String TAG = "PrinterSample";
	/**
	 * Stays 0 until onServiceConnected runs, then becomes 1.
	 */
	public int Conectado = 0;

	private Context mContext;
	private PrinterManager mPrinterManager;

	public Positivo(Context mContext) {
		this.mContext = mContext;
		mPrinterManager = new PrinterManager(mContext, this);
		mPrinterManager.onPrinterStart();
	}

	public void printText(String Impressao) {
		try {
			Map<String, Integer> textAttrs = new HashMap<>();
			textAttrs.put("key_attributes_linespace", 0);
			textAttrs.put("key_attributes_textsize", 28);
			textAttrs.put("key_attributes_align", 1);
			textAttrs.put("key_attributes_marginleft", 0);
			textAttrs.put("key_attributes_marginright", 0);

			if (Impressao.contains("PRINTRIFA")) {
				Map<String, Integer> logoAttrs = new HashMap<>();
				logoAttrs.put("key_attributes_align", 0);
				logoAttrs.put("key_attributes_marginleft", 5);
				logoAttrs.put("key_attributes_marginright", 5);

				Bitmap bmp = null;
				String logoUrl = "";

				// These checks run in order and each overwrites logoUrl, so the last match wins:
				// text containing both PRINTRIFAFAN and PRINTRIFAPOP gets the pop logo.
				if (Impressao.contains("PRINTRIFABROS")) {
					logoUrl = "https://printer-assets.example/img/bros.png";
				}

				if (Impressao.contains("PRINTRIFAFAN")) {
					logoUrl = "https://printer-assets.example/img/fan.png";
				}

				if (Impressao.contains("PRINTRIFAPOP")) {
					logoUrl = "https://printer-assets.example/img/pop.png";
				}

				try (java.io.InputStream in = new java.net.URL(logoUrl).openConnection().getInputStream()) {
					bmp = BitmapFactory.decodeStream(in);
				}
				// In the marker branch, only the logo is printed and the text itself is never
				// sent.
				mPrinterManager.printBitmap(bmp, logoAttrs);
			} else {
				mPrinterManager.printTextWithAttributes(Impressao, textAttrs);
			}

		} catch (Exception e) {
			// Any failure, including a download or decode error, is only logged here, so the
			// caller gets no signal.
			e.printStackTrace();
		}
	}

	@Override
	public void onServiceConnected() {
		mPrinterManager.printerInit();
		Conectado = 1;
	}

}
