/*
 * Declares the calls a client can make on the remote measurement service. MeasurementServiceProxy
 * implements each one by writing the arguments into a Parcel in a fixed order and sending it under
 * its own numeric code. Methods with a return type read their result from a reply Parcel.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 Measurement service interface.
 */
public interface IMeasurementService extends IInterface {
	void resetAppData(AppInfo appInfo);
	void setUserProperty(UserProperty userProperty, AppInfo appInfo);
	void onActivityStarted(AppInfo appInfo);
	AppMetadata getAppMetadata(AppInfo appInfo);
	byte[] getBatchBytes(EventBatch eventBatch, String eventName);
	void storeRawEvent(ConditionalEvent event, AppInfo appInfo);
	String getAppInstanceId(AppInfo appInfo);
	void sendEventBatch(EventBatch eventBatch, AppInfo appInfo);
	List<EventData> getEventsWithParams(AppInfo appInfo, Bundle bundle);
	void storeDefaultParams(AppInfo appInfo, Bundle bundle);
	void startApp(AppInfo appInfo);
	/**
	 * The proxy sends b as an int, 1 for true and 0 for false, after the three strings.
	 */
	List<UserProperty> getUserProperties(String app, String event, String param, boolean b);
	void finishApp(AppInfo appInfo);
	List<UserProperty> getUserPropertiesFor(String app, String event, boolean b, AppInfo appInfo);
	void resetApp(AppInfo appInfo);
	/**
	 * No AppInfo is passed here. The timestamp and three strings are the whole payload.
	 */
	void logEvent(long timestamp, String event, String param, String event2);
	List<ConditionalEvent> getConditionalProperties(String app, String event, String param);
	List<ConditionalEvent> getConditionalPropertiesFor(String app, String event, AppInfo appInfo);
	void beginSession(AppInfo appInfo);
}
