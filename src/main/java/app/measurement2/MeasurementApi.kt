/*
 * Turns the Android MeasurementManager callback calls into suspend functions behind an abstract
 * MeasurementApi. MeasurementManagerApi takes the manager from the given Context once. For each
 * call it suspends the coroutine and hands the platform an OutcomeReceiver built from the
 * continuation. The call then returns when the platform reports a result and throws when it
 * reports an error.
 */
package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

public abstract class MeasurementApi {

    public abstract suspend fun getMeasurementApiStatus(): Int

    public abstract suspend fun registerSource(uri: Uri, inputEvent: InputEvent?)

    public abstract suspend fun registerTrigger(uri: Uri)

    /**
     * Lint's API-level check is suppressed, so nothing here checks that the device supports
     * MeasurementManager before it is used.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerApi(context: Context) : MeasurementApi() {

        // Looked up once at construction and shared by every call below.
        val measurementManager: MeasurementManager =
            context.getSystemService(MeasurementManager::class.java)

        // Callbacks are run directly on the thread that delivers them.
        override suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine { continuation ->
                measurementManager.getMeasurementApiStatus(
                    Runnable::run,
                    continuation.asOutcomeReceiver()
                )
            }

        override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
            // The result is typed Any and discarded, so the function returns Unit once the
            // receiver reports success.
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerSource(
                    uri, inputEvent,
                    Runnable::run,
                    continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // The Uri is passed through unchanged; as with registerSource, any error the platform
            // reports surfaces as an exception from this call.
            suspendCancellableCoroutine<Any> { continuation ->
                measurementManager.registerTrigger(
                    trigger, Runnable::run,
                    continuation.asOutcomeReceiver()
                )
            }
        }

        suspend fun registerWebSource(request: InteractionFieldHelper) {
            suspendCancellableCoroutine<Any> {
                ContactDetailsDaoImpl.unsupported()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: InteractionType) {
            suspendCancellableCoroutine<Any> {
                SendingStatus.unsupported()
                throw NullPointerException()
            }
        }

        suspend fun deleteRegistrations(request: BaseRepository) {
            suspendCancellableCoroutine<Any> {
                HubspotSettingsState.unsupported()
                throw NullPointerException()
            }
        }
    }
}
