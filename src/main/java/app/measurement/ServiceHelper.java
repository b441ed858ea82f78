/*
 * Keeps a context that is also a ServiceLifecycle and gets its logger through AppContext.c.
 */
package app.measurement;

import android.content.Context;

public final class ServiceHelper<T extends Context & ServiceLifecycle> {
	
	public final T service;
	
	public ServiceHelper(T context) {
		n5.l_2.h(context);
		this.service = context;
	}
	
	public final void logServiceStart() {
		// Both methods fetch the logger the same way and pass it to AppContext.f before using it.
		Logger2 logger = AppContext.c(this.service, null, null).C;
		AppContext.f(logger);
		logger.H.d("Local AppMeasurementService is starting up");
	}
	
	public final Logger2 getLogger() {
		Logger2 logger = AppContext.c(this.service, null, null).C;
		AppContext.f(logger);
		return logger;
	}
}
