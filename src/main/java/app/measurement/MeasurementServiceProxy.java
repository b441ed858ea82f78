/*
 * A client-side proxy for the measurement service, built on an IBinder. Each method gets a Parcel
 * from f() and writes its arguments in a fixed order via T_2.c or the Parcel writers. It then
 * hands the Parcel and a numeric code to i() when a reply is read back, or to j() otherwise.
 * Replies are read with typed Parcel readers and recycled before returning. The codes and argument
 * orders have to match the service side exactly, because the method names are never sent.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.T_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends Q_2 implements IMeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string is handed to the superclass along with the binder. It names the
        // remote interface that the transaction codes below belong to.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void beginSession(AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, appInfo);
        // Code 26. Each method uses a distinct code, and the code alone selects the remote
        // operation.
        j(data, 26);
    }

    @Override
    public final void finishApp(AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, appInfo);
        j(data, 18);
    }

    @Override
    public final byte[] getBatchBytes(EventBatch eventBatch, String eventName) {
        Parcel data = f();
        T_2.c(data, eventBatch);
        data.writeString(eventName);
        // The reply holds a byte array. createByteArray copies it out before the reply is
        // recycled, because reading a recycled Parcel is not allowed.
        Parcel reply = i(data, 9);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final AppMetadata getAppMetadata(AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, appInfo);
        Parcel reply = i(data, 21);
        // The AppMetadata is built from the reply with its CREATOR before the reply is recycled.
        AppMetadata appMetadata = T_2.a(reply, AppMetadata.CREATOR);
        reply.recycle();
        return appMetadata;
    }

    @Override
    public final List<ConditionalEvent> getConditionalProperties(String app, String event, String param) {
        Parcel data = f();
        data.writeString(app);
        data.writeString(event);
        data.writeString(param);
        Parcel reply = i(data, 17);
        // createTypedArrayList builds a new ArrayList of ConditionalEvent from the reply. It is
        // returned as the declared List type.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalEvent.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ConditionalEvent> getConditionalPropertiesFor(String app, String event, AppInfo appInfo) {
        Parcel data = f();
        data.writeString(app);
        data.writeString(event);
        // Unlike code 17, code 16 sends an AppInfo in place of the third string.
        T_2.c(data, appInfo);
        Parcel reply = i(data, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalEvent.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<EventData> getEventsWithParams(AppInfo appInfo, Bundle bundle) {
        Parcel data = f();
        T_2.c(data, appInfo);
        // AppInfo is written before the Bundle here. storeDefaultParams uses the reverse order, so
        // each code has its own fixed layout.
        T_2.c(data, bundle);
        Parcel reply = i(data, 24);
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventData.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final String getAppInstanceId(AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, appInfo);
        Parcel reply = i(data, 11);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List<UserProperty> getUserProperties(String app, String event, String param, boolean b) {
        Parcel data = f();
        data.writeString(app);
        data.writeString(event);
        data.writeString(param);
        ClassLoader classLoader = T_2.a;
        // The flag follows the three strings as an int: true becomes 1 and false becomes 0.
        data.writeInt(b ? 1 : 0);
        Parcel reply = i(data, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<UserProperty> getUserPropertiesFor(String app, String event, boolean b, AppInfo appInfo) {
        Parcel data = f();
        data.writeString(app);
        data.writeString(event);
        ClassLoader classLoader = T_2.a;
        // Here the flag sits between the two strings and the AppInfo. This layout must match code
        // 14 on the service side.
        data.writeInt(b ? 1 : 0);
        T_2.c(data, appInfo);
        Parcel reply = i(data, 14);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserProperty.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logEvent(long timestamp, String event, String param, String event2) {
        Parcel data = f();
        // The layout is a long followed by three strings, in exactly this order.
        data.writeLong(timestamp);
        data.writeString(event);
        data.writeString(param);
        data.writeString(event2);
        j(data, 10);
    }

    @Override
    public final void onActivityStarted(AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, appInfo);
        j(data, 25);
    }

    @Override
    public final void resetApp(AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, appInfo);
        j(data, 20);
    }

    @Override
    public final void resetAppData(AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, appInfo);
        j(data, 6);
    }

    @Override
    public final void sendEventBatch(EventBatch eventBatch, AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, eventBatch);
        T_2.c(data, appInfo);
        // Code 1 carries the batch first and the AppInfo second.
        j(data, 1);
    }

    @Override
    public final void setUserProperty(UserProperty userProperty, AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, userProperty);
        T_2.c(data, appInfo);
        j(data, 2);
    }

    @Override
    public final void startApp(AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, appInfo);
        j(data, 4);
    }

    @Override
    public final void storeDefaultParams(AppInfo appInfo, Bundle bundle) {
        Parcel data = f();
        // For code 19 the Bundle comes before the AppInfo, the reverse of getEventsWithParams.
        T_2.c(data, bundle);
        T_2.c(data, appInfo);
        j(data, 19);
    }

    @Override
    public final void storeRawEvent(ConditionalEvent conditionalEvent, AppInfo appInfo) {
        Parcel data = f();
        T_2.c(data, conditionalEvent);
        T_2.c(data, appInfo);
        j(data, 12);
    }
}
