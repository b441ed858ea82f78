/*
 * Finishes one upload request: when the service accepts stopping for startId, it logs this and
 * completes the stored wakeful intent.
 */
package app.measurement;

import android.content.Intent;

public final class UploadTask2 implements Runnable {
	/**
	 * There is no constructor, and run dereferences helper and logger, so both must be set before
	 * run.
	 */
	public ServiceHelper helper;
	public int startId;
	public Logger2 logger;
	public Intent intent;
	
	public final void run() {
		ServiceHelper serviceHelper = this.helper;
		ServiceLifecycle service = (ServiceLifecycle) serviceHelper.service;
		int startId = this.startId;
		if (service.stopSelfResult(startId)) {
			this.logger.H.a(Integer.valueOf(startId),
					"Local AppMeasurementService processed last upload request. StartId");
			serviceHelper.getLogger().H.d("Completed wakeful intent.");
			service.completeWakefulIntent(this.intent);
		}
	}
}
