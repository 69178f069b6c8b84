/*
 * Shows the saved card_no preference as a 400 by 400 QR code in a single ImageView that fills the
 * content area.
 */
package com.ixnelix.lzcode.fastwater.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.*;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixnelix.lzcode.fastwater.base.BaseActivity;
import com.ixnelix.lzcode.fastwater.util.PreferencesUtils;

public class ShareQrActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView qr = new ImageView(this);
		setContentView(qr);
		try {
			BitMatrix matrix = new QRCodeWriter().encode(PreferencesUtils.getString(this, "card_no"), BarcodeFormat.QR_CODE, 400, 400);
			Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
			// Copies the bit matrix pixel by pixel, set modules black and the rest white: 400 ×
			// 400 = 160,000 setPixel calls.
			for (int x = 0; x < 400; x++) {
				for (int y = 0; y < 400; y++) {
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			qr.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
}
