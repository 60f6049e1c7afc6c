/*
 * Downloads a URL into a temp folder on external storage using a background AsyncTask, and reports
 * progress, completion or failure to a listener on the UI thread. doInBackground streams the
 * response into a file named after the URL's last path segment and publishes progress about every
 * 1% of the content length. onProgressUpdate and onPostExecute pass the task's own counters to the
 * listener. The static volatile stop flag is shared by every download and ends the read loop
 * early; a stopped download reports neither completion nor failure.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadUtil {

	private static final int DOWNLOAD_COMPLETED = 1;
	private static final int DOWNLOAD_COMPLETING = 2;
	private static final int DOWNLOAD_FAILE = 3;
	public static final int IMAGE = 1;
	public static final int VOICE = 2;
	public static final int APK = 3;
	/**
	 * Connect timeout of 20000 ms; only the connect timeout is set, so reads use the connection
	 * default.
	 */
	private static final int OUT_TIME = 20000;
	private static final int RETRY_TIME = 3;
	public static final File ROOT = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "mlc");
	
	public static final File TEMP_CACHE = new File(ROOT,"temp");
	
	private static long fileSize = 0;
	private static long downLoadFileSize = 0;
	// 用于中断下载
	private static volatile boolean mIsStop = false;

	/**
	 * 设置是否中断下载
	 * @param isStop
	 */
	public static void isStop(boolean isStop) {
		// Volatile so that a write from the UI thread is seen by the background loop; downloadFile
		// does not reset it, so after isStop(true) later downloads stop at once until
		// isStop(false) is called.
		mIsStop = isStop;
	}

	/**
	 * 下载监听者
	 * 
	 * */
	public interface DownLoadListener {
		/**
		 * @param fileSize
		 *            :下载文件总大小
		 * @param downLoadFileSize
		 *            已下载文件大小
		 */
		void download(long fileSize, long downLoadFileSize);

		/**
		 * 下载完成
		 * 
		 * @param fileSize
		 *            :下载文件总大小
		 * @param filePath
		 *            :下载文件路径
		 */
		void downloadComplete(long fileSize, long downLoadFileSize, String filePath);

		/**
		 * 下载错误
		 * 
		 * @param isConnected
		 *            ：是否连上网络
		 */
		void downloadFailed(boolean isConnected);
	}

	/**
	 * 下载文件方法
	 * 
	 * @param context
	 * @param url
	 * @param listener
	 */
	public static void downloadFile(Context context, final String url, final DownLoadListener listener) {
		new AsyncTask<Void, Void, String>() {
			// Written on the background thread and read in onProgressUpdate and onPostExecute;
			// these shadow the static fields of the same names.
			File file = null;
			long fileSize = 0;
			long downLoadFileSize = 0;
			private boolean isSuccess = false;
			private boolean isConnect = true;

			@Override
			protected String doInBackground(Void... params) {
				// 通过url拿到文件名
				String fileName = url.substring(url.lastIndexOf("/")+1);
				file = new File(TEMP_CACHE, fileName);
				
				// The folder must exist before FileOutputStream opens the file, or it throws
				// FileNotFoundException.
				if(!TEMP_CACHE.exists()){
					TEMP_CACHE.mkdirs();
				}
				
				if(file.exists()){//文件存在
					file.delete();
				}
				// try-with-resources closes the output file on every path; the file is created
				// before the connection is made.
				try (FileOutputStream out = new FileOutputStream(file)) {
					URL httpUrl = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
					conn.setConnectTimeout(OUT_TIME);
					// Only 200 counts as success; any other code is reported as not connected.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// 拿到文件大小
						fileSize = conn.getContentLength();
						InputStream in = conn.getInputStream();
						// 每次读取1024byte，每下载约1%通知一次进度
						byte[] bytes = new byte[1024];
						int len = 0;
						long tmpFileSize = 0;
						// With a length of 250000, notifySize is 2500, so progress fires after
						// every third 1024-byte read (3072 ≥ 2500); an unknown length (-1) gives
						// 0, so every read notifies.
						long notifySize = fileSize / 100;
						// 开始下载的时候显示0
						publishProgress();
						// The loop ends at end of stream or once mIsStop is true, and a stop
						// leaves a partial file.
						while (!mIsStop) {
							if ((len = in.read(bytes)) != -1) {
								tmpFileSize += len;
								downLoadFileSize += len;
								if (tmpFileSize >= notifySize) {
									// 通知publishProgress()更新ui
									publishProgress();
									tmpFileSize = 0;
								}
								out.write(bytes, 0, len);
							}else{
								break;
							}
						}
						// Publishes the final count, which may sit below the last 1% threshold.
						publishProgress();
						if(!mIsStop)
							isSuccess = true;
						in.close();
						Log.i("info","" + len);
					} else {
						isConnect = false;
						isSuccess = false;
						// 连接失败，删除建好的文件！
						file.delete();
					}
				} catch (FileNotFoundException e) {
					// 没找到文件
					e.printStackTrace();
					isSuccess = false;
				} catch (MalformedURLException e) {
					e.printStackTrace();
					isSuccess = false;
				} catch (IOException e) {
					// 输入输出错误
					e.printStackTrace();
					isSuccess = false;
					// Any IOException, including a local write error, is reported as not
					// connected.
					isConnect = false;
				}
				return "";
			}

			@Override
			protected void onPostExecute(String result) {
				Log.i("info", "" + isSuccess);
				// When the download was stopped and did not succeed, the listener gets no
				// callback.
				if(isSuccess)
					listener.downloadComplete(fileSize, downLoadFileSize, file.getAbsolutePath());
				else if(!mIsStop){
					listener.downloadFailed(isConnect);
				}
			}

			@Override
			protected void onProgressUpdate(Void... values) {
				listener.download(fileSize, downLoadFileSize);
			}

		}.execute();

	}
}
