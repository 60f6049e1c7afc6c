/*
 * Sends one network request through NetManager, then hands the response or the ServiceException to
 * the callback.
 */
package com.amap.api.services.net;

class ExecuteTask extends NetTask {
	NetRequest request; 
	boolean async;
	ResultCallback callback;
	NetManager manager;
	@Override
	public void runTask() {
		try {
			NetResponse response = manager.execute(request, async);
			manager.deliverResult(response,callback);
		} catch (ServiceException e) {
			manager.deliverError(e,callback);
		}
		
	}
}
