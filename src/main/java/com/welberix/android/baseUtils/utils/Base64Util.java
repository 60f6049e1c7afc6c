/*
 * Converts between Base64 text and either file contents or Bitmaps, using Android's Base64 with
 * DEFAULT flags, which breaks the encoded output into lines.
 */
package com.welberix.android.baseUtils.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * base64 的转换
 */

public class Base64Util {
	/**
	 * 根据文件路径获取base64字符串
	 */
	public static String getBase64FromPath(String path) {
		// This value is returned unchanged when opening or reading the file fails.
		String base64 = "";
		try {
			File file = new File(path);
			// The buffer has 100 bytes of slack and is filled by a single read call, so only the
			// bytes that one read returns are encoded.
			byte[] buffer = new byte[(int) file.length() + 100];
			int length;
			try (FileInputStream input = new FileInputStream(file)) {
				length = input.read(buffer);
			}
			// The read returns -1 on an empty file; encodeToString gives the empty string for it.
			base64 = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return base64;
	}
	
	/**
	 * 根据图片获取图片的base64字符串
	 */
	public static String getBase64FromBitmap(Bitmap bitmap,int quality) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless, so the compressor ignores quality here.
		bitmap.compress(Bitmap.CompressFormat.PNG, quality, bos);
		byte[] b = bos.toByteArray();
		return Base64.encodeToString(b, Base64.DEFAULT);
	}
	
	/**
	 * 解析base64字符串获取bitmap
	 */
	public static Bitmap getBitmapFromBase64(String base64Data) {
		byte[] bytes = null;
		try {
			// Malformed input is caught and null is returned.
			bytes = Base64.decode(base64Data, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bytes == null) {
			return null;
		}
		// Returns null when the bytes do not decode as an image.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
