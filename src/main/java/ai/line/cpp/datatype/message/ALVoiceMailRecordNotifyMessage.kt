/*
 * Holds the fields of a voicemail record notice behind getmX and setmX method pairs, with strings
 * starting empty and numbers starting at zero.
 */
package ai.line.cpp.datatype.message

class ALVoiceMailRecordNotifyMessage : ALMessage() {
    private var mCallerNumber: String = ""
    private var mPrivateNumber: String = ""
    private var mTime: Long = 0
    private var mObjectID: Long = 0
    private var mVersion: Int = 0
    private var mTransactionId: Long = 0
    /**
     * Readable from outside but assignable only inside this class, unlike the other fields, whose
     * setters are public.
     */
    var mSessionId: Long = 0
        private set

    /**
     * The setters take non-null values, so the string fields can never hold null.
     */
    fun getmCallerNumber(): String {
        return mCallerNumber
    }

    fun setmCallerNumber(mCallerNumber: String) {
        this.mCallerNumber = mCallerNumber
    }

    fun getmPrivateNumber(): String {
        return mPrivateNumber
    }

    fun setmPrivateNumber(mPrivateNumber: String) {
        this.mPrivateNumber = mPrivateNumber
    }

    fun getmTime(): Long {
        return mTime
    }

    fun setmTime(mTime: Long) {
        this.mTime = mTime
    }

    fun getmObjectID(): Long {
        return mObjectID
    }

    fun setmObjectID(mObjectID: Long) {
        this.mObjectID = mObjectID
    }

    fun getmVersion(): Int {
        return mVersion
    }

    fun setmVersion(mVersion: Int) {
        this.mVersion = mVersion
    }

    fun getmTransactionId(): Long {
        return mTransactionId
    }

    fun setmTransactionId(mTransactionId: Long) {
        this.mTransactionId = mTransactionId
    }
}
