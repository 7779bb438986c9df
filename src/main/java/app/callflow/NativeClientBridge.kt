/*
 * Wraps the JNI messaging client in a singleton that is created when first used. connect() starts
 * the native library once and then opens the connection through ConnectLauncher, using a stored
 * host when there is one. Later calls only report a network change until reset() clears
 * startupDone. initNativeClient registers the serializer and the chat listener, loads the library,
 * reports the app version, sets up logging and sets initialized. Most calls into native code check
 * initialized first and, when it is false, return their input unchanged, return null or 0, or do
 * nothing.
 */
package app.callflow

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.UserInfo
import ai.line.cpp.datatype.ALLoginCmd
import ai.line.cpp.datatype.message.ALMessage
import ai.line.cpp.log.APLog
import ai.line.cpp.tp.CppClientForJNI
import ai.line.cpp.util.APSystemContextForJNI
import ai.line.cpp.util.APUtilForJNI
import android.content.Context
import android.net.wifi.WifiManager
import app.network2.ConnectLauncher
import app.network2.ConnectTrigger
import app.network2.ConnectionStateHolder
import app.network2.ConnectionStatus
import app.util.getAndroidId
import app.util.getAppKey
import app.util.getAppSignature
import app.util.GsonUtils
import app.logging2.Logger2
import logging.LogGlobals
import org.json.JSONObject
import app.util.getPreference
import app.util.getDataStore2

class NativeClientBridge {

    companion object {
        /**
         * Double-checked locking: the read outside the lock serves calls after the first, and the
         * volatile write makes the new instance visible to other threads.
         */
        @Volatile
        private var instance: NativeClientBridge? = null

        /**
         * The process-wide bridge, created on first use.
         */
        @JvmStatic
        fun getInstance(): NativeClientBridge =
            instance ?: synchronized(this) { instance ?: NativeClientBridge().also { instance = it } }

    }

    /**
     * The JNI object itself; each native call on it passes client.ptr as the native handle.
     */
    @JvmField
    val client: CppClientForJNI = CppClientForJNI
    /**
     * Set only by initNativeClient. It is true when LogGlobals.debugEnabled was already set, or
     * when the native library loaded.
     */
    @JvmField
    var initialized = false
    /**
     * Set once startup has launched a connection, and cleared by reset(); it decides whether
     * connect() starts a connection or only reports a network change.
     */
    private  var startupDone = false
    /**
     * Stops repeated initNativeClient calls from registering another NativeChatListener.
     */
    private var chatListenerAdded = false

    /**
     * Returns 0 until the native client is initialized.
     */
    fun nextMessageId(): Long =
        if (initialized) client.cppClientAllocMessageId(client.ptr) else 0

    /** The call signals' name for [nextMessageId]. */
    fun nextMsgId(): Long = nextMessageId()

    /**
     * Voice type of the running call (CallInfo.voiceType), set once the call's room or channel is
     * joined. The call pieces also name this bridge CalsaToCompanion.
     */
    var callVoiceType = 0
        /**
         * Changed only through setVoiceType or updateVoiceType.
         */
        private set

    fun setVoiceType(type: Int) {
        callVoiceType = type
    }

    fun updateVoiceType(type: Int) = setVoiceType(type)

    /**
     * If initialization fails, startupDone stays false, so the next connect() tries initialization
     * again.
     */
    fun connect() {
        if(!startupDone){
            if (!initialized) {
                initNativeClient()
            }

            if(initialized){
                startupDone = true
                // The cast throws if the stored value is not a String. A non-empty host is used
                // with port 443 and false; otherwise no address is passed and the flag is true.
                val serverHost = getDataStore2(BaseApplication.instance).getPreference("", "") as String
                if (serverHost.isNotEmpty()){
                    ConnectLauncher.startConnect(Pair(serverHost, 443), ConnectTrigger.Default, false)
                }else {
                    ConnectLauncher.startConnect(null, ConnectTrigger.Default, true)
                }

            }
        }else {
            // Once startup is done, a repeated connect() only tells the native client about the
            // network change.
            onNetworkChange()
        }
    }

    fun initNativeClient() {
        APLog.isDbg = false

        val context = BaseApplication.getInstance()

        client.context = context
        // The callbacks are registered before the library is loaded, so they stay in place even
        // when loading fails.
        APSystemContextForJNI.setNativeCallback(MessageSerializer())
        if (!chatListenerAdded) {
            client.addCppClientCallback(NativeChatListener())
            chatListenerAdded = true
        }

        // When the debug flag is already set, this returns without loading the library or calling
        // initNative; this is also the path taken by a second call after a successful load.
        if (LogGlobals.debugEnabled) {
            initialized = true
            return
        }

        // Throwable is caught because a failed load raises UnsatisfiedLinkError, which is an Error
        // and not an Exception.
        try {
            System.loadLibrary("aiphoneim")
            LogGlobals.enabled = true
        } catch (e: Throwable) {
            APLog.e("CPPModule", e.message)
            LogGlobals.enabled = false
        }

        // versionName must have at least three dot-separated numeric parts; for example, "2.5.10"
        // gives 2, 5 and 10. Fewer parts or a non-number throws, and nothing here catches it.
        if (LogGlobals.enabled) {
            // Report the app version to the native client
            val version = context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName
                .split(".")
                .map { it.toShort() }

            CppClientForJNI.cppClientCurrentVersion(version[0], version[1], version[2])

            val externalDir = context.getExternalFilesDir(null)
            // Logs go under external files when that directory is available, and under internal
            // files otherwise.
            val logPath = externalDir?.absolutePath ?: context.filesDir.absolutePath

            APLog.initLog("$logPath/log/", false)
            client.initNative()

            LogGlobals.logWriter.run()
        }

        // Both flags copy the load result, so initialized is false after a failed load.
        LogGlobals.debugEnabled = LogGlobals.enabled
        initialized = LogGlobals.enabled
    }

    /**
     * Returns the number unchanged until the native client is initialized.
     */
    fun decryptBlockPhoneNumber(number: String): String {
        if (!initialized) return number
        return APUtilForJNI.nativeDecryptBlockPhoneNumber(number)
    }

    fun encryptBlockPhoneNumber(number: String): String {
        if (!initialized) return number
        return APUtilForJNI.nativeEncryptBlockPhoneNumber(number)
    }
    /**
     * Returns null when the client is not initialized, when the JSON is empty or cannot be parsed,
     * or when it has no integer "k1". Otherwise k1 picks the message type, and msgFlag is reset to
     * 0.
     */
    fun json2Message(json: String): ALMessage? {
        if (!initialized) return null

        if (json.isEmpty()) {
            return null
        }

        val msgType = try {
            JSONObject(json).getInt("k1")
        } catch (_: Exception) {
            return null
        }

        return APUtilForJNI.nativeJson2msg(msgType, json)?.apply {
            msgFlag = 0
        }
    }

    /**
     * Any Exception from nativeDestroy is swallowed.
     */
    fun finalize() {
        try {
            client.nativeDestroy()
        } catch (_: Exception) {
        }
    }

    fun onNetworkChange() {
        if(!initialized){
            return
        }
        Logger2.log("onNetworkChange==>")
        // The change is passed on only after the application's base info has been initialized.
        if (BaseApplication.getInstance().hasBaseInfoInit && initialized) {
            client.onNetworkChange(client.ptr)
        }
    }

    /**
     * The message is logged before the initialized check, so a message that is dropped is logged
     * too.
     */
    fun sendMessage(alMessage: ALMessage?) {
        Logger2.log("onMessageOut==>${GsonUtils.toJson(alMessage)}")
        if (!initialized) {
            return
        }
        client.cppClientSendMessage(client.ptr, alMessage)
    }

    fun login(user:UserInfo,allowDirectLogin:Boolean) {
        if(!initialized ){
            return
        }
        // Creates the shared connection state as CONNECT_DIS when none exists yet.
        if (ConnectionStateHolder.instance == null) {
            val connectionStateHolder = ConnectionStateHolder()
            connectionStateHolder.state = ConnectionStatus.CONNECT_DIS
            ConnectionStateHolder.instance = connectionStateHolder
        }

        val state = ConnectionStateHolder.instance!!.state

        val okToLoginState = state == ConnectionStatus.LOGIN_ING || state == ConnectionStatus.LOGIN_END

        // && binds tighter than ||, so login goes ahead when allowDirectLogin is true, or when the
        // state is neither LOGIN_ING nor LOGIN_END and the public id is non-zero.
        if(allowDirectLogin || !okToLoginState && user.getPublicId() != 0L){
            if (ConnectionStateHolder.instance == null) {
                val connectionStateHolder = ConnectionStateHolder()
                connectionStateHolder.state = ConnectionStatus.CONNECT_DIS
                ConnectionStateHolder.instance = connectionStateHolder
            }
            // The state is set to LOGIN_ING before the command is sent, so a second login() call
            // in the meantime fails the state check unless allowDirectLogin is true.
            ConnectionStateHolder.instance!!.state = ConnectionStatus.LOGIN_ING
            val alLoginCmd = ALLoginCmd(
                2,
                "",
                30.279305f,
                120.12606f
            )
            alLoginCmd.androidId = BaseApplication.getInstance().getAndroidId()
            val wifiManager = BaseApplication.getInstance()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            // An empty string is used when there is no connection info or reading it throws.
            var macAddress = ""
            try {
                if (wifiManager.connectionInfo != null) {
                    macAddress = wifiManager.connectionInfo.macAddress
                }
            } catch (e: Exception) {
                macAddress = ""
            }
            alLoginCmd.macAddress = macAddress
            alLoginCmd.IMEI = ""
            alLoginCmd.deviceID = BaseApplication.getInstance().getAppKey()
            alLoginCmd.loginToken = user.aiToken
            // A userId that is not numeric becomes 0.
            alLoginCmd.userID = user.userId.toLongOrNull() ?: 0L
            alLoginCmd.messageIDSeed = user.aiStartMsgId ?: 0L
            val jsClientInfo = JSONObject()
            try {
                jsClientInfo.put("connectedV", 0)
                jsClientInfo.put("hasV", 0)
                jsClientInfo.put("hasV", 0)
                jsClientInfo.put("appId", BaseApplication.getInstance().packageName)
                jsClientInfo.put("signMd5", BaseApplication.getInstance().getAppSignature())

            } catch (e: Exception) {
                e.printStackTrace()
            }
            alLoginCmd.clientInfo = jsClientInfo.toString()
            // Keep the login token out of the log
            alLoginCmd.loginToken = ""
            Logger2.logE("nativeLogin==>".plus(GsonUtils.toJson(alLoginCmd)))
            // The real token is put back after logging so that the command sent to the native
            // client carries it.
            alLoginCmd.loginToken = user.aiToken
            client.nativeRestCall(client.ptr, 258, alLoginCmd)
        }
    }


    /**
     * The edge connection dropped or failed (app.network2.EdgeConnectionListener, which the call
     * pieces knew as CalsaToCompanion.reset()): the next connect() starts a fresh connection
     * instead of only reporting a network change.
     */
    fun reset() {
        // Only the startup flag is cleared; the native client and the initialized flag stay as
        // they are.
        startupDone = false
    }
}
