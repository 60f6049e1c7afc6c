/*
 * Runs HTTP requests through one shared manager, either directly or for tasks that answer through
 * a ResultCallback. getInstance lazily builds the singleton, which holds an optional five-thread
 * pool and a Handler. execute and doRequest make a new HttpConnection for each call, and execute
 * may send the request a second time. Results come back in two steps: onResponse runs on the
 * calling thread, then onFinish or onError is posted to the Handler's looper.
 */
package com.amap.api.services.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class NetManager extends BaseNetManager {
	private ThreadPool threadPool;
	private Handler handler;
	private static NetManager instance;
	public static NetManager getInstance(boolean isAsyn){
		return createInstance(isAsyn,5);
	}
	/**
	 * Synchronized so that concurrent callers share one instance. An instance first built without
	 * a pool gets one when a later caller asks for async mode. Construction errors are only
	 * printed, so the result can be null.
	 */
	private static synchronized NetManager createInstance(boolean isAsyn,int size){
		try {
			if(instance == null){
				instance = new NetManager(isAsyn,size);
			}else if (isAsyn && null==instance.threadPool) {
				instance.threadPool = ThreadPool.create(size);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		try {
			// Fills ConfigHolder from AppContext on each call until it holds a value; failures
			// here are ignored.
			if(ConfigHolder.get() == null){
				ConfigHolder.set(AppContext.get());
			}
		} catch (Throwable e) {
		}
		return instance;
	}
	private   NetManager(boolean isAsyn,int size){
		try {
			if (isAsyn){
				threadPool = ThreadPool.create(size);
			}
			// A thread without a looper cannot host a Handler, so callbacks then go to the main
			// thread; otherwise they return to the calling thread's looper.
			if(Looper.myLooper() == null){
				handler = new ResponseHandler(Looper.getMainLooper());
			}else{				
				handler = new ResponseHandler();
			}
		} catch (Throwable e) {
			ErrorReporter.report(e, "NetManger", "NetManger1");
			e.printStackTrace();
		}
	}
	/**
	 * Returns null when makeRequest gives no response. A ServiceException passes through
	 * unchanged; any other Throwable is logged and rethrown as a generic ServiceException.
	 */
	@Override
	public byte[] executeSync(NetRequest request) throws ServiceException {
		try {
			NetResponse result =	makeRequest(request, false);
			byte[] data = null;
			if(null!=result){
				data = result.data;
			}
			return data;
		} catch (ServiceException e) {
			throw e;
		} catch(Throwable e){
			e.printStackTrace();
			ErrorReporter.getInstance().log(e, "NetManager", "makeSyncPostRequest");
			throw new ServiceException("未知的错误");
		}
	}
	public NetResponse execute(NetRequest request, boolean isAsyn) throws ServiceException {
		int maxFailureRetries = 2;
		maxFailureRetries = HttpConnection.getRetryMode(maxFailureRetries, request);
		NetResponse result = null;
		try {
			result = doRequest(request, isAsyn, maxFailureRetries);
		} catch (ServiceException e) {
			// The failure is swallowed only when canRetry accepts the count; result then stays
			// null, which forces the second attempt below.
			if (!HttpConnection.canRetry(maxFailureRetries)) {
				throw e;
			}
		}
		boolean validData = result != null && result.data != null && result.data.length > 0;
		if (validData || !HttpConnection.canRetry(maxFailureRetries)) {
			return result;
		}
		// This is the last attempt, with a fixed count of 3; any exception it throws reaches the
		// caller.
		return doRequest(request, isAsyn, 3);
	}
	public NetResponse doRequest(NetRequest request, boolean isAsyn, int maxFailureRetries)
			throws ServiceException {
		try {
			checkRequest(request);
			HttpConnection connection = new HttpConnection(request.connectTimeout, request.readTimeout, request.proxy, isAsyn);
			return connection.send(request.getUrl(), request.getBackupUrl(), request.isIpRequest(), request.getHost(),request.getHeaders(), request.getParams(),
					request.getEntityBytes(),maxFailureRetries);
		} catch (ServiceException e) {
			throw e;
		} catch(Throwable e){
			e.printStackTrace();
			throw new ServiceException("未知的错误");
		}
	}
	void deliverError(ServiceException error, ResultCallback callback){
		CallbackMessage callbackMessage = new CallbackMessage();
		callbackMessage.error = error;
		callbackMessage.callback = callback;
		Message msg = Message.obtain();
		msg.obj = callbackMessage;
		msg.what = 1;
		handler.sendMessage(msg);
	}
	void deliverResult(NetResponse result, ResultCallback callback){
		// onResponse runs on this thread before onFinish is queued, so the callback always gets
		// the data before the finish call.
		callback.onResponse(result.headers,result.data);
		CallbackMessage callbackMessage = new CallbackMessage();
		callbackMessage.callback = callback;
		Message msg = Message.obtain();
		msg.obj = callbackMessage;
		msg.what = 0;
		handler.sendMessage(msg);
	}
	// Dispatches finish (0) and error (1) callbacks on the handler's thread.
	static class ResponseHandler extends Handler {
		private ResponseHandler(Looper looper){
			super(looper);
		}
		public ResponseHandler(){
			super();
		}
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				case 0:
					CallbackMessage callbackMessage = (CallbackMessage) msg.obj;
					callbackMessage.callback.onFinish();
					break;
				case 1:
					callbackMessage = (CallbackMessage) msg.obj;
					callbackMessage.callback.onError(callbackMessage.error);
					break;
				default:
					break;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	
}
