/*
 * Runs the in-call screen: it binds the call views, starts or accepts a call through CallService
 * based on the launch intent, and mirrors the call state that CallRegistry holds. Local broadcasts
 * bring status changes and hang-up, mute and speaker actions, while TransferCallViewModel supplies
 * conference updates that ConferenceUpdateTask applies to the participant, hold and transfer
 * panels. Companion members hold state shared by every instance, the transfer flag and several
 * participant views, which the update task writes. Views are bound in onCreate before any
 * receiver, listener or update task runs, and handleCallIntent runs only once call permissions are
 * held.
 */
package com.selderia.mobile.twiliovoice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import app.model2.User
import org.json.JSONException
import org.json.JSONObject
import android.telephony.PhoneNumberUtils
import com.selderia.mobile.R

/**
 * Also receives keypad digits from KeypadBottomSheet through KeypadListener and passes them on to
 * CallRegistry.
 */
class CallActivity: CallActivityBase(), KeypadBottomSheet.KeypadListener {

    companion object {
        private const val TAG = "VoiceActivity"
        /**
         * Static flag shared by all instances; ConferenceUpdateTask uses it to pick the branch for
         * the agent who asked for the transfer over the branch for the agent receiving one.
         * hangUpCall, the HUNG_UP receiver and onDestroy reset it to false.
         */
        @JvmField
        var isTranserRequested = false
        @JvmField
        var transferSheet: TransferCallSheetFragment? = null
        /**
         * These views live in the companion, so they point at whichever instance ran onCreate
         * last; ConferenceUpdateTask reaches them without going through its activity reference.
         */
        lateinit var userName: TextView
        lateinit var userAvatar: ImageView
        lateinit var userHold: ImageView
        lateinit var customerHold: ImageView
        @JvmStatic
        fun transferCustomerCall(activity: CallActivity, sid: String) {
            // Called by CallStringActionListener with false as the third holdCall argument;
            // transferCustomerCallAndHold is the same call with true.
            activity.transferCallViewModel.holdCall(sid, "customer", false)
        }

        @JvmStatic
        fun onMuteClicked(activity: CallActivity, view: View) {
            val checked: Boolean
            // Before the call timer runs, taps change nothing in CallRegistry;
            // updateMuteButtonState below then keeps the button disabled.
            if (activity.isActivityChronometerRunning) {
                // The selected state stands for muted, so a selected button unmutes and an
                // unselected one mutes.
                checked = view.isSelected()
                if (checked) {
                    CallRegistry.unmute()
                    activity.muteBtnText.setTextColor(activity.getResources().getColor(R.color.black))
                    activity.muteBtn.setImageResource(R.drawable.unmute_microphone)
                    activity.muteBtnText.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.white))
                } else {
                    CallRegistry.mute()
                    activity.muteBtnText.setTextColor(activity.getResources().getColor(R.color.muted_text))
                    activity.muteBtn.setImageResource(R.drawable.muted_microphone)
                    activity.muteBtnText.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.colorPrimary))
                    activity.muteBtn.setElevation(90f)
                }
            }
            // Re-reads CallRegistry.isMuted, so the button's selected state follows the registry
            // rather than the tap alone.
            activity.updateMuteButtonState()
        }

        @JvmStatic
        fun hangUpCall(activity: CallActivity){
            val call: Call? = CallRegistry.getCall()
            // Clears the transfer flag before finishing, so the next call screen starts outside
            // the transfer flow.
            isTranserRequested = false
            call?.disconnect()
            // Set before finishAndRemoveTask so that onPause, which runs while the activity
            // closes, does not post the ongoing-call notification.
            activity.isCallDisconnected = true
            activity.finishAndRemoveTask()
        }

        @JvmStatic
        fun transferCustomerCallAndHold(activity: CallActivity, sid: String) {
            activity.transferCallViewModel.holdCall(sid, "customer", true)
        }

        // Utility function to show the "Unheld" state for a customer call
        fun showCustomerUnheld(activity: CallActivity, sid: String) {
            // Used when the conference reports the customer on hold: the play icon is shown and a
            // tap calls holdCall with false.
            activity.holdCustomerLl.setOnClickListener(CallStringActionListener(activity, sid))
            activity.holdCustomerImg.setImageDrawable(ResourcesCompat.getDrawable(
                    activity.resources, R.drawable.ic_play, activity.theme
            ))
            CallRegistry.onHoldCustomerStatus = false
        }

        // Utility function to show the "Held" state for a customer call
        fun showCustomerHeld(activity: CallActivity, sid: String) {
            // Used when the customer is not on hold: the pause icon is shown and a tap calls
            // holdCall with true.
            activity.holdCustomerLl.setOnClickListener(CallStringSecondaryListener(activity, sid))
            activity.holdCustomerImg.setImageDrawable(ResourcesCompat.getDrawable(
                    activity.resources,
                    R.drawable.ic_pause,
                    activity.theme
            ))
            CallRegistry.onHoldCustomerStatus = true
        }
    }

    /**
     * Not read or written anywhere in the class body.
     */
    private var isSpeaker: Boolean = false
    /**
     * Set when a permission was denied and the settings dialog was shown; onRestart checks it to
     * retry when the user comes back.
     */
    private var isWaitingForPermissions: Boolean = false
    /**
     * Tells onPause whether the call was ended from this screen; once true, leaving the screen
     * posts no call notification.
     */
    var isCallDisconnected: Boolean = false
    /**
     * Per-instance copy of whether the call timer is running; it gates mute handling and makes the
     * timer start only once in the status receiver.
     */
    private var isActivityChronometerRunning: Boolean = false
    lateinit var transferCallViewModel: TransferCallViewModel
    lateinit var userStatus: TextView
    private lateinit var customerName: TextView
    lateinit var customerStatus: TextView
    private lateinit var callStatusReceiver: BroadcastReceiver
    private lateinit var callActionsReceiver: BroadcastReceiver
    private lateinit var callParticipantsLayout: ConstraintLayout
    private lateinit var nameTextView: TextView
    private lateinit var phoneTextView: TextView
    private lateinit var phoneStateTextView: TextView
    private lateinit var chronometerView: Chronometer
    private lateinit var muteBtnText: TextView
    private lateinit var transferBtn: ImageView
    private lateinit var performTransfer: ImageView
    private lateinit var performTransferText: TextView
    private lateinit var transferBtnText: TextView
    private lateinit var muteBtn: ImageView
    private lateinit var mergeBtnText: TextView
    internal lateinit var mergeBtn: ImageView
    private lateinit var speakerBtnText: TextView
    private lateinit var speaker: ImageView
    private lateinit var hangupUser: ImageView
    private lateinit var trasferPanel: LinearLayout
    private lateinit var transferredToYouPanel: LinearLayout
    private lateinit var transferButtonsLayout: LinearLayout
    private lateinit var mergeButtonLayout: LinearLayout
    private lateinit var performTransferLl: LinearLayout
    private lateinit var holdCustomerLl: LinearLayout
    private var wakeLock: PowerManager.WakeLock? = null
    private lateinit var customerTransferredToYouNameTx: TextView
    private lateinit var hostUserNameTx: TextView
    private lateinit var hangupBtn: ImageButton
    private lateinit var keypadBtn: ImageView
    private lateinit var holdCustomerImg: ImageView

    /**
     * Declared lateinit and used from onCreate, the SPEAKER action, onResume and the permission
     * result; it must hold an instance before any of them runs.
     */
    lateinit var audioSwitch: AudioSwitch

    /**
     * Back presses are swallowed, so the screen is left only by hanging up, by an Idle status or
     * by leaving the app.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Errors in this notification-action block are ignored so the screen still opens.
        try {
            if (intent != null) {
                // Only an incoming call accepted from the notification's action closes the
                // incoming-call foreground service; an ordinary accept skips this.
                if (intent.action.equals("ACCEPTED_INCOMING_CALL") && intent.getBooleanExtra("FROM_NOTIFICATION_ACTION", false)) {
                    Log.d(TAG, "onCreate: start service for ACTION_CLOSE_ICOMING_CALL_FOURGROUND_SERVICE")
                    val incomingCallNotificationServiceIntent = Intent(this, IncomingCallNotificationService::class.java)
                    incomingCallNotificationServiceIntent.action = "ACTION_CLOSE_ICOMING_CALL_FOURGROUND_SERVICE"
                    startService(incomingCallNotificationServiceIntent)
                    // The flag is cleared in the intent the activity keeps, so a later pass
                    // through onCreate with the same intent does not ask the service to close
                    // again.
                    intent.putExtra("FROM_NOTIFICATION_ACTION", false)
                }
            }
        } catch (_: Exception) {

        }

        setContentView(R.layout.activity_call)

        // The ViewModel is scoped to this activity, so the conference observer, timers and hold
        // requests all share one instance.
        transferCallViewModel = ViewModelProvider(this)[TransferCallViewModel::class.java]

        hangupBtn = requireViewById(R.id.hangupBtn)
        phoneTextView = requireViewById(R.id.phone)
        nameTextView = requireViewById(R.id.name)
        phoneStateTextView = requireViewById(R.id.connected)
        keypadBtn = requireViewById(R.id.keypadBtn)
        chronometerView = requireViewById(R.id.chronometer)
        muteBtn = requireViewById(R.id.muteBtn)
        muteBtnText = requireViewById(R.id.muteBtnTx)
        speaker = requireViewById(R.id.speaker)
        transferBtn = requireViewById(R.id.transferBtn)
        callParticipantsLayout = requireViewById(R.id.callParticipantsLayout)
        trasferPanel = requireViewById(R.id.transferPanel)
        // Assigns the companion views; from here on ConferenceUpdateTask writes into this
        // instance's layout.
        userName = requireViewById(R.id.user0)
        userStatus = requireViewById(R.id.user1)
        customerName = requireViewById(R.id.customer0)
        customerStatus = requireViewById(R.id.customer1)
        userAvatar = requireViewById(R.id.user_avatar)
        userHold = requireViewById(R.id.user0_hold)
        customerHold = requireViewById(R.id.customer0_hold)
        mergeBtn = requireViewById(R.id.mergeBtn)
        mergeBtnText = requireViewById(R.id.mergeBtnTx)

        performTransfer = requireViewById(R.id.performTransfer)
        performTransferText = requireViewById(R.id.performTransferTx)

        transferBtnText = requireViewById(R.id.transferBtnTx)
        speakerBtnText = requireViewById(R.id.speakerBtnTex)

        hangupUser = requireViewById(R.id.hangupUser)

        transferButtonsLayout = requireViewById<LinearLayout>(R.id.transferButtonsLayout)
        mergeButtonLayout = requireViewById<LinearLayout>(R.id.mergeButtonLayout)
        performTransferLl = requireViewById<LinearLayout>(R.id.performTransferLl)
        transferredToYouPanel = requireViewById<LinearLayout>(R.id.transferPanelToYou)

        customerTransferredToYouNameTx = requireViewById<TextView>(R.id.cutsomerNameTextviewTransferredToYou)
        hostUserNameTx = requireViewById<TextView>(R.id.toHostUserName)

        holdCustomerLl = requireViewById<LinearLayout>(R.id.holdCustomerLl)
        holdCustomerImg = requireViewById<ImageView>(R.id.holdcustomerImg)

        // Audio routing changes are handed to AudioDeviceUpdateHandler with this activity.
        audioSwitch.start(AudioDeviceUpdateHandler(this))

        // Transfer controls appear only when the screen was opened for an accepted incoming call;
        // outgoing calls hide them.
        if (intent.action == "ACCEPTED_INCOMING_CALL") {
            transferButtonsLayout.setVisibility(View.VISIBLE)
        } else {
            transferButtonsLayout.setVisibility(View.GONE)
        }

        // When the screen is reopened during a call, the chronometer resumes from the registry's
        // base, so the elapsed time carries on instead of restarting at zero.
        if (CallRegistry.isChronometerRunning) {
            isActivityChronometerRunning = true
            chronometerView.setVisibility(View.VISIBLE)
            chronometerView.base = CallRegistry.chronometerBase
            chronometerView.start()
            transferCallViewModel.startClientTimer()
        }

        // Outside a transfer the participant view shows and the transfer panel is hidden; when a
        // transfer is in progress the views keep their layout state.
        if (!isTranserRequested) {
            callParticipantsLayout.setVisibility(View.VISIBLE)
            trasferPanel.setVisibility(View.GONE)
        }

        muteBtn.setOnClickListener(ActionClickListener(0, this))

        // Each conference update is delivered to CallDataObserver, which is tied to this
        // activity's lifecycle.
        transferCallViewModel.conferenceUpdatesLiveData.observe(this, CallDataObserver(this))

        // Runs before the mute visuals are set at the end of onCreate, so those visuals follow the
        // button state worked out here.
        updateMuteButtonState()

        speaker.setOnClickListener(AudioRouteListener(
            0,
            this,
        ))

        transferBtn.setOnClickListener(CallActionListener(0, this))

        hangupBtn.setOnClickListener { hangUpCall(this) }

        // A new keypad sheet is created for each tap; digits come back through onKeyPressed.
        keypadBtn.setOnClickListener { KeypadBottomSheet().show(supportFragmentManager, "keypad") }

        // Receivers
        callStatusReceiver = object : BroadcastReceiver() {
            // The broadcast only signals a change; the state itself is read from
            // CallRegistry.phoneState, not from the intent.
            override fun onReceive(context: Context, intent: Intent) {
                val phoneState = CallRegistry.phoneState
                when(phoneState) {
                    "Idle" -> {
                        // Marked as disconnected first so that onPause, run during finishing, does
                        // not post a call notification.
                        isCallDisconnected = true
                        isActivityChronometerRunning = false
                        finishAndRemoveTask()
                    }
                    "Ringing" -> {
                        chronometerView.setVisibility(View.VISIBLE)
                        // While ringing, the chronometer view is used as a text label instead of a
                        // running timer.
                        chronometerView.text = "Ringing"
                        phoneStateTextView.text = phoneState
                    }
                    else -> {
                        // Starts the local timer only on the first non-ringing status after the
                        // registry starts its chronometer; the activity flag stops later statuses
                        // from restarting it or calling startClientTimer again.
                        if (CallRegistry.isChronometerRunning && !isActivityChronometerRunning) {
                            chronometerView.visibility = View.VISIBLE
                            chronometerView.base = CallRegistry.chronometerBase
                            chronometerView.start()
                            transferCallViewModel.startClientTimer()
                            isActivityChronometerRunning = true 
                            // Re-enables the mute button now that the timer runs.
                            updateMuteButtonState()
                        }
                        phoneStateTextView.text = phoneState
                    }
                }
            }
        }

        // Handles hang-up, mute and speaker requests sent as local broadcasts, applying them as if
        // the on-screen buttons were used.
        callActionsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                when(action) {
                    "HUNG_UP" -> {
                        Log.d(TAG, "hangup: ${action.toString()}")
                        val call: Call? = CallRegistry.getCall()
                        isTranserRequested = false
                        call?.disconnect()
                        isCallDisconnected = true
                        finishAndRemoveTask()
                    }
                    "MUTE" -> {
                        Log.d(TAG, "mute: ${action.toString()}")
                        val checked: Boolean
                        if (isActivityChronometerRunning) {
                            checked = muteBtn.isSelected()
                            if (checked) {
                                CallRegistry.unmute()
                                muteBtnText.setTextColor(getResources().getColor(R.color.black))
                                muteBtn.setImageResource(R.drawable.unmute_microphone)
                                muteBtnText.setBackgroundTintList(ContextCompat.getColorStateList(applicationContext, R.color.white))
                            } else {
                                CallRegistry.mute()
                                muteBtnText.setTextColor(getResources().getColor(R.color.muted_text))
                                muteBtn.setImageResource(R.drawable.muted_microphone)
                                muteBtnText.setBackgroundTintList(ContextCompat.getColorStateList(applicationContext, R.color.colorPrimary))
                                muteBtn.setElevation(90f)
                            }
                        }
                        updateMuteButtonState()
                    }
                    "SPEAKER" -> {
                        Log.d(TAG, "speaker: ${action.toString()}")
                        // Every Speakerphone device in the list is selected in turn, with the icon
                        // updated before each selection; with none available nothing changes.
                        for (device in audioSwitch.availableAudioDevices) {
                            if (device is AudioDevice.Speakerphone) {
                                updateAudioDeviceIcon(device)
                                audioSwitch.selectDevice(device)
                            }
                        }
                    }
                }
            }
        }

        // Both receivers are registered before handleCallIntent starts CallService, so any
        // broadcast sent after that start finds them in place; onDestroy unregisters both.
        val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(
            callStatusReceiver,
            IntentFilter("ACTION_CALL_STATUS_CHANGED")
        )

        val intentFilter = IntentFilter()
        intentFilter.addAction("HUNG_UP")
        intentFilter.addAction("MUTE")
        intentFilter.addAction("SPEAKER")
        localBroadcastManager.registerReceiver(callActionsReceiver, intentFilter)

        // Without permissions the call is not started here; onRequestPermissionsResult or
        // onRestart calls handleCallIntent once access is granted.
        if (hasCallPermissions(this)) {
            handleCallIntent()
        } else {
            askPermissionsForCalls(null, this)
        }

        val powerManager: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The lock level is checked for support before use; if it is not supported no lock is
        // taken and onDestroy's null check skips the release.
        if (powerManager.isWakeLockLevelSupported(32)) {
            val localClassName = localClassName
            wakeLock = powerManager.newWakeLock(32, localClassName)
            // Not reference-counted, so the single release in onDestroy frees the lock however
            // many times acquire ran.
            wakeLock!!.setReferenceCounted(false)
            wakeLock!!.acquire()
        }

        // Draws the mute visuals from the button state that updateMuteButtonState set above:
        // enabled and selected shows muted, anything else unmuted.
        if (muteBtn.isEnabled && muteBtn.isSelected) {
            muteBtnText.setTextColor(resources.getColor(R.color.muted_text))
            muteBtn.setImageResource(R.drawable.muted_microphone)
            muteBtnText.setBackgroundTintList(ContextCompat.getColorStateList(applicationContext, R.color.colorPrimary))
            muteBtn.setElevation(90f)
        } else {
            muteBtnText.setTextColor(resources.getColor(R.color.black))
            muteBtn.setImageResource(R.drawable.unmute_microphone)
            muteBtnText.setBackgroundTintList(ContextCompat.getColorStateList(applicationContext, R.color.white))
        }
    }

    override fun onDestroy() {
        // The static flag is reset here too, so a screen closed by the system does not leave the
        // next instance in the transfer flow.
        isTranserRequested = false
        val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(callStatusReceiver)
        localBroadcastManager.unregisterReceiver(callActionsReceiver)
        if (wakeLock != null) {
            // Released before super.onDestroy so the lock does not outlive the activity.
            wakeLock!!.release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen with a live call posts the ongoing-call notification through
        // CallService; after any hang-up path the flag is true and none is posted.
        if (!isCallDisconnected) {
            val callServiceIntent = Intent(this, CallService::class.java)
            callServiceIntent.action = "ACTION_SHOW_CALL_NOTIFICATION"
            startService(callServiceIntent)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only this class's request code is handled here; any other goes to the default handler.
        if (requestCode != 356) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        // Grant results use the PackageManager values, 0 for granted and -1 for denied; both of
        // the first two must be granted. With fewer than two results neither branch runs and
        // nothing happens.
        if (grantResults.size > 1 && grantResults[0] == 0 && grantResults[1] == 0) {
            // The audio switch is started again before the call is placed, now that permissions
            // are held.
            audioSwitch.start(AudioDeviceUpdateHandler(this))
            handleCallIntent()
        } else if (grantResults.size > 1 && (grantResults[0] == -1 || grantResults[1] == -1)) {
            // Marks the wait so that onRestart, on return from the settings screen, checks
            // permissions again.
            isWaitingForPermissions = true
            showPermissionSettingsDialog(null, this)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Only a restart after a denied permission matters; ordinary restarts return at once.
        if (!isWaitingForPermissions) {
            return
        }
        if (hasCallPermissions(this)) {
            isWaitingForPermissions = false
            handleCallIntent()
        } else {
            askPermissionsForCalls(null, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the speaker icon with the device AudioSwitch has selected, in case routing
        // changed while the screen was hidden.
        updateAudioDeviceIcon(audioSwitch.selectedAudioDevice)
    }


    /**
     * Maps the selected audio device to the speaker button's icon and label colours; only
     * Speakerphone gets the inverted white-on-black label.
     */
    fun updateAudioDeviceIcon(selectedAudioDevice: AudioDevice?) {
        // Default icon; with a null or unmatched device the earpiece icon is shown and the label
        // colours are left as they were.
        var i =  R.drawable.ic_earpiece
        when(selectedAudioDevice) {
            is AudioDevice.BluetoothHeadset -> {
                speakerBtnText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white))
                speakerBtnText.setTextColor(getResources().getColor(R.color.black))
                i = R.drawable.ic_purple_bluetooth_24
            }
            is AudioDevice.WiredHeadset -> {
                speakerBtnText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white))
                speakerBtnText.setTextColor(getResources().getColor(R.color.black))
                i = R.drawable.ic_purple_headset_24
            }
            is AudioDevice.Earpiece -> {
                speakerBtnText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.white))
                speakerBtnText.setTextColor(getResources().getColor(R.color.black))
                i = R.drawable.ic_earpiece
            }
            is AudioDevice.Speakerphone -> {
                speakerBtnText.setTextColor(getResources().getColor(R.color.white))
                speakerBtnText.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.black))
                i = R.drawable.ic_speaker
            }
            else -> {}
        }
        if (speaker != null) {
            speaker.setImageResource(i)
        }
    }

    /**
     * The mute button is usable only while the timer runs; before that it is disabled and
     * unselected whatever CallRegistry reports. Once running, selected mirrors
     * CallRegistry.isMuted, so a muted registry gives enabled and selected.
     */
    fun updateMuteButtonState() {
        if (isActivityChronometerRunning) {
            if (CallRegistry.isMuted()) {
                Log.d(TAG, "setMuteBtnState: mute")
                muteBtn.setEnabled(true)
                muteBtn.setSelected(true)
            } else {
                Log.d(TAG, "setMuteBtnState: not muted")
                muteBtn.setEnabled(true)
                muteBtn.setSelected(false)
            }
        } else {
            muteBtn.setEnabled(false)
            muteBtn.setSelected(false)
        }
    }

    override fun onKeyPressed(digit: String) {
        // Each keypad digit is sent to the active call right away through CallRegistry.
        CallRegistry.sendDigits(digit)
    }

    // Applies a conference update to the participant, hold and transfer views.
    class ConferenceUpdateTask(@JvmField val activity: CallActivity, private val conferenceData: JSONObject, private val customer: JSONObject?, private val conference: JSONObject, private val keys: MutableIterator<*>, private val participants: JSONObject, private val updateData: JSONObject, private val update: JSONObject) : Runnable {
        override fun run() {
            var agentToTransfer: JSONObject? = null
            try {
                // More than two participants hides transfer and customer hold; two or fewer
                // enables transfer, hides merge and perform-transfer, and shows customer hold when
                // there is a customer. A missing count throws and skips this block only.
                var participantsNumber = conferenceData.getInt("participants_number")
                if (participantsNumber > 2) {
                    activity.transferBtn.setVisibility(View.GONE)
                    activity.transferBtnText.setVisibility(View.GONE)
                    activity.holdCustomerLl.setVisibility(View.GONE)
                } else {
                    activity.transferBtn.setEnabled(true)
                    activity.mergeButtonLayout.setVisibility(View.GONE)
                    activity.performTransferLl.setVisibility(View.GONE)
                    if (customer != null) {
                        activity.holdCustomerLl.setVisibility(View.VISIBLE)
                        try {
                            val onHold = customer.getBoolean("on_hold")
                            val sid = conference.getString("parent_call_sid")
                            // The customer's on_hold flag picks the hold control's state: true
                            // shows the play icon via showCustomerUnheld, false the pause icon via
                            // showCustomerHeld, both bound to the conference's parent_call_sid.
                            if (onHold) {
                                showCustomerUnheld(activity, sid)
                            } else {
                                showCustomerHeld(activity, sid)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Only keys starting with "agent-" are read; each one overwrites agentToTransfer, so
            // the last agent in iteration order is the one passed to the listeners below, and it
            // stays null when there is none.
            while (keys.hasNext()) {
                val participantId = keys.next() as String
                if (participantId.startsWith("agent-")) {
                    try {
                        agentToTransfer = participants.getJSONObject(participantId)
                        // on_hold is compared as text: "true" shows the pause icon, "false" the
                        // play icon, and any other value leaves the icon unchanged. A missing key
                        // throws and only that participant is skipped.
                        if (agentToTransfer!!["on_hold"].toString().compareTo("true") == 0) {
                            userHold
                                    .setImageResource(
                                            R.drawable.ic_pause_circle_filled_black_24dp
                                    )
                        }
                        if (agentToTransfer!!["on_hold"].toString().compareTo("false") == 0) {
                            userHold
                                    .setImageResource(
                                            R.drawable.ic_play_circle_filled_black_24dp
                                    )
                        }
                        // The agent's name is shown only when the user_id resolves to a known
                        // user; otherwise the name view keeps its text.
                        if (agentToTransfer!!.has("user_id")) {
                            val user: User? =
                                    activity.transferCallViewModel.findUserById(
                                            agentToTransfer.getString("user_id")
                                    )
                            if (user != null) {
                                userName.text = "${user.firstName} ${user.lastName}"
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            if (customer != null) {
                try {
                    // Same text comparison as for agents, here on the customer's own hold icon.
                    if (customer["on_hold"].toString().compareTo("true") == 0) {
                        customerHold
                                .setImageResource(
                                        R.drawable.ic_pause_circle_filled_black_24dp
                                )
                    }
                    if (customer["on_hold"].toString().compareTo("false") == 0) {
                        customerHold
                                .setImageResource(
                                        R.drawable.ic_play_circle_filled_black_24dp
                                )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Hold listeners are rebound on each update so they act on the latest customer,
            // conference and agent; the agent listener may get a null agent.
            if (customer != null) customerHold.setOnClickListener(
                    CustomerHoldListener(this, customer, conference, agentToTransfer)
            )
            userHold.setOnClickListener(
                    AgentHoldListener(this, agentToTransfer, conference)
            )
            try {
                if (updateData["type"].toString().contains("agent-")) {
                    updateData["type"].toString()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // True on the device that started the transfer: the update drives the two-party
            // transfer panel. False on the agent who may be receiving a transfer.
            if (isTranserRequested) {
                // The customer row reuses the name shown at the top of the call screen.
                activity.customerName.text = activity.nameTextView.text
                try {
                    // For the customer: "hold" shows "On hold" and stops the client timer,
                    // "unhold" restarts the timer and leaves the text as it was, and any other
                    // status is shown as sent.
                    if (updateData.get("type").toString().compareTo("customer") == 0) {
                        if (updateData.getString("status").compareTo("hold") == 0) {
                            activity.customerStatus
                                    .text = "On " + updateData.getString("status")
                            customerHold
                                    .setImageResource(
                                            R.drawable.ic_pause_circle_filled_black_24dp
                                    )
                            activity.transferCallViewModel.stopClientTimer()
                        } else if (updateData.getString("status").equals("unhold")) {
                            activity.transferCallViewModel.startClientTimer()
                        } else {
                            activity.customerStatus
                                    .text = updateData.getString("status")
                        }
                    }
                    // Any type containing "agent" is handled here, so a customer update never
                    // reaches this branch. Example: status "hold" shows "On hold" and stops the
                    // user timer.
                    if (updateData.get("type").toString().contains("agent")) {
                        if (updateData.getString("status").toString().compareTo("hold") == 0) {
                            activity.userStatus.text = "On " + updateData.getString("status")
                            activity.transferCallViewModel.stopUserTimer()
                        } else if (updateData.getString("status").equals("unhold")) {
                            activity.transferCallViewModel.startUserTimer()
                        } else {
                            activity.userStatus.text = updateData.getString("status")
                        }

                        // When the target agent leaves or is busy, holdCall runs for the customer
                        // with false, and the participant view fades back in while the transfer
                        // panel fades out.
                        if (updateData.get("status").toString().compareTo("leave") == 0
                                || updateData.get("status").toString().compareTo("busy") == 0
                        ) {
                            activity.transferCallViewModel.holdCall(
                                    conference.getString("parent_call_sid"),
                                    "customer",
                                    false
                            )
                            activity.callParticipantsLayout
                                    .animate()
                                    .alpha(1.0f)
                                    .setDuration(300)
                                    .setListener(
                                            object : AnimatorListenerAdapter() {
                                                // Visibility changes only when the fade ends; the
                                                // fade-out listener below sets GONE the same way.
                                                override fun onAnimationEnd(animation: Animator) {
                                                    super.onAnimationEnd(animation)
                                                    activity.callParticipantsLayout.visibility = View.VISIBLE
                                                }
                                            }
                                    )
                            activity.trasferPanel
                                    .animate()
                                    .alpha(0.0f)
                                    .setDuration(300)
                                    .setListener(
                                            object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    super.onAnimationEnd(animation)
                                                    activity.trasferPanel.visibility = View.GONE
                                                }
                                            }
                                    )
                        } else if (updateData.get("status").toString().compareTo("ringing") == 0) {
                            activity.hangupUser
                                    .setOnClickListener(
                                            object : View.OnClickListener {
                                                // Reads the type from updateData when tapped; the
                                                // conference's parent_call_sid and that type choose
                                                // the call to end.
                                                override fun onClick(view: View) {
                                                    try {
                                                        Log.i(
                                                                "user_to_hang",
                                                                updateData.get("type").toString()
                                                        )
                                                        activity.transferCallViewModel.hangUpTransferedCall(
                                                                conference.getString("parent_call_sid"),
                                                                updateData.get("type").toString()
                                                        )
                                                    } catch (e: JSONException) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                    )
                            userHold
                                    .setImageResource(
                                            R.drawable.ic_play_circle_filled_black_24dp
                                    )
                            activity.trasferPanel
                                    .animate()
                                    .alpha(1.0f)
                                    .setDuration(300)
                                    .setListener(
                                            object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    super.onAnimationEnd(animation)
                                                    activity.trasferPanel.visibility = View.VISIBLE
                                                }
                                            }
                                    )
                            activity.callParticipantsLayout
                                    .animate()
                                    .alpha(0.0f)
                                    .setDuration(300)
                                    .setListener(
                                            object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    super.onAnimationEnd(animation)
                                                    activity.callParticipantsLayout
                                                            .visibility =
                                                            View.GONE
                                                }
                                            }
                                    )
                        }
                        // Once the target agent joins, merge and perform-transfer appear, the user
                        // timer starts, and both timers are observed so the panel texts update.
                        if (updateData.get("status").toString().compareTo("join") == 0) {
                            activity.mergeButtonLayout
                                    .visibility = View.VISIBLE

                            activity.performTransferLl.visibility = View.VISIBLE

                            activity.transferCallViewModel.startUserTimer()

                            activity.transferCallViewModel.userTimerLiveData.observe(
                                    activity,
                                    TopTextObserver(
                                            this
                                    )
                            )

                            activity.transferCallViewModel.clientTimerLiveData.observe(
                                    activity,
                                    BottomTextObserver(
                                            this
                                    )
                            )

                            activity.performTransfer
                                    .setOnClickListener(
                                            object : View.OnClickListener {
                                                // The result observer is attached before
                                                // performTransfer is called, so the result reaches
                                                // TransferSuccessObserver.
                                                override fun onClick(view: View) {
                                                    try {
                                                        activity.transferCallViewModel.performTransferLiveData.observe(
                                                                activity,
                                                                TransferSuccessObserver(
                                                                        this@ConferenceUpdateTask
                                                                )
                                                        )
                                                        activity.transferCallViewModel.performTransfer(
                                                                conference.getString("parent_call_sid")
                                                        )
                                                    } catch (e: JSONException) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                    )
                            // Merge goes through TransferClickListener with the agent found in the
                            // participant loop above, which may be null.
                            activity.mergeBtn
                                    .setOnClickListener(
                                            TransferClickListener(this, conference, agentToTransfer)
                                    )
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // On the receiving side, a join of any type other than customer or host means
                    // this agent has been brought into a transfer: the transferred-to-you panel
                    // fades in and the participant view fades out.
                    if (update.getString("type").equals("join")
                            && !updateData.getString("type")
                                    .equals("customer") && !updateData.getString("type")
                                    .equals("host")
                    ) {
                        activity.transferredToYouPanel
                                .animate()
                                .alpha(1.0f)
                                .setDuration(300)
                                .setListener(
                                        object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                super.onAnimationEnd(animation)
                                                activity.transferredToYouPanel
                                                        .visibility =
                                                        View.VISIBLE
                                            }
                                        }
                                )
                        activity.callParticipantsLayout
                                .animate()
                                .alpha(0.0f)
                                .setDuration(300)
                                .setListener(
                                        object : AnimatorListenerAdapter() {
                                            override fun onAnimationEnd(animation: Animator) {
                                                super.onAnimationEnd(animation)
                                                activity.callParticipantsLayout.visibility =
                                                        View.GONE
                                            }
                                        }
                                )
                        // The host's name comes from the user lookup; if no user matches, the raw
                        // user_id is shown, read as an int, and a non-integer id throws and is
                        // caught below.
                        if (participants.has("host")) {
                            try {
                                val host =
                                        participants.getJSONObject("host")
                                if (host.has("user_id")) {
                                    val userName: User? =
                                            activity.transferCallViewModel.findUserById(
                                                    host.getString("user_id")
                                            )
                                    if (userName != null) {
                                        activity.hostUserNameTx
                                                .text = "${userName.firstName} ${userName.lastName}"
                                    } else {
                                        activity.hostUserNameTx
                                                .text = host.getInt("user_id").toString()
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        if (participants.has("customer")) {
                            val customerInTransfer =
                                    participants.getJSONObject("customer")
                            // The customer's number is shown in US phone formatting.
                            if (customerInTransfer.has("number")) {
                                activity.customerTransferredToYouNameTx
                                        .text =
                                        PhoneNumberUtils
                                                .formatNumber(
                                                        customerInTransfer.getString("number"),
                                                "US"
                                                )
                            }
                        }
                    } else {
                        // When a party leaves, the normal participant view returns and the
                        // transferred-to-you panel fades out.
                        if (update.getString("type").equals("leave")) {
                            activity.callParticipantsLayout
                                    .animate()
                                    .alpha(1.0f)
                                    .setDuration(300)
                                    .setListener(
                                            object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    super.onAnimationEnd(animation)
                                                    activity.callParticipantsLayout
                                                            .visibility =
                                                            View.VISIBLE
                                                }
                                            }
                                    )
                            activity.transferredToYouPanel
                                    .animate()
                                    .alpha(0.0f)
                                    .setDuration(300)
                                    .setListener(
                                            object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    super.onAnimationEnd(animation)
                                                    activity.transferredToYouPanel
                                                            .visibility =
                                                            View.GONE
                                                }
                                            }
                                    )
                            // If the customer left, the remaining party is the host, so the host's
                            // name takes the top line and the phone line is cleared; if the host
                            // left, the name is cleared and the customer's number is shown,
                            // formatted as a US number.
                            if (updateData.getString("type").equals("customer")) {
                                activity.nameTextView.text =
                                        activity.hostUserNameTx.text
                                activity.phoneTextView.text = ""
                            } else if (updateData.getString("type").equals("host")) {
                                activity.nameTextView.text = ""
                                activity.phoneTextView.text = PhoneNumberUtils.formatNumber(
                                        activity.customerTransferredToYouNameTx.text.toString(),
                                        "US"
                                )
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * With no active call, the launch action decides whether to start an outgoing call or accept
     * an incoming one through CallService. With an active call, such as when the screen is
     * reopened, the views are only refilled from CallRegistry.
     */
    fun handleCallIntent() {
        val call: Call? = CallRegistry.getCall()
        if (call == null) {
            val newIntent: Intent = getIntent()
            val action: String? = newIntent.getAction()
            if (action.equals("ACTION_MAKE_OUTGOING_CALL")) {
                // An outgoing call must be launched with extras; the same values are copied into a
                // fresh bundle for CallService.
                val extras: Bundle = newIntent.getExtras()!!
                val accessToken: String? = extras.getString("token")
                val to: String? = extras.getString("to")
                val name: String? = extras.getString("name")
                val callerId: String? = extras.getString("callerId")
                val intentVal: String? = extras.getString("intent")
                phoneTextView.setText(to)
                nameTextView.setText(name)
                // The status reads "Connecting" until the status receiver replaces it with
                // CallRegistry.phoneState.
                phoneStateTextView.setText("Connecting")
                val callIntent = Intent(this, CallService::class.java)
                callIntent.setAction("ACTION_MAKE_OUTGOING_CALL")
                val bundle = Bundle()
                bundle.putString("token", accessToken)
                bundle.putString("to", to)
                bundle.putString("callerId", callerId)
                bundle.putString("intent", intentVal)
                bundle.putString("name", name)
                callIntent.putExtras(bundle)
                Log.d(TAG, "startCall: starting service call$bundle")
                startService(callIntent)
            } else if (action.equals("ACCEPTED_INCOMING_CALL")) {
                val callIntent = Intent(this, CallService::class.java)
                phoneStateTextView.setText("Connected")
                // With a participant name, the name goes on the top line and the number below;
                // with no name, the number takes the top line and the phone line is cleared, so
                // the number is never shown twice.
                nameTextView.setText(
                    if (CallRegistry.participantName != null) CallRegistry.participantName else CallRegistry.participantPhone
                )
                phoneTextView.setText(
                    if (CallRegistry.participantName != null) CallRegistry.participantPhone else null
                )
                callIntent.setAction("ACCEPTED_INCOMING_CALL")
                startService(callIntent)
            }
        } else {
            // With a call already active, nothing is started; the same name-or-number rule fills
            // the views and the status comes from the registry.
            phoneTextView.setText(
                if (CallRegistry.participantName != null) CallRegistry.participantPhone else null
            )
            nameTextView.setText(
                if (CallRegistry.participantName != null) CallRegistry.participantName else CallRegistry.participantPhone
            )
            phoneStateTextView.setText(CallRegistry.phoneState)
        }
    }

    /**
     * Click listener stored by showCustomerUnheld; the tap calls transferCustomerCall, which runs
     * holdCall with false.
     */
    class CallStringActionListener : View.OnClickListener {
        var sid: String? = null
        var activity: CallActivity? = null
        constructor(activity: CallActivity?, sid: String?) {
            this.sid = sid
            this.activity = activity
        }

        override fun onClick(view: View?) {
            // Both fields must be non-null when the tap happens, otherwise the cast throws.
            transferCustomerCall(activity as CallActivity, sid as String)
        }
    }

    /**
     * Click listener stored by showCustomerHeld; the tap calls transferCustomerCallAndHold, which
     * runs holdCall with true.
     */
    class CallStringSecondaryListener : View.OnClickListener{
        var sid: String? = null
        var activity: CallActivity? = null
        constructor(activity: CallActivity?, sid: String?) {
            this.sid = sid
            this.activity = activity
        }

        override fun onClick(view: View?) {
            // As in the other listener, both fields must be set by the time of the tap or the
            // casts throw.
            transferCustomerCallAndHold(activity as CallActivity, sid as String)
        }
    }
}
