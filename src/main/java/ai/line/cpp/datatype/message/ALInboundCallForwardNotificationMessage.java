/*
 * Plain mutable message for an inbound call-forward notification. It carries the caller, forward
 * and private number strings plus session and transaction ids, and each of the five fields has its
 * own getter and setter with no validation.
 */
package ai.line.cpp.datatype.message;

/**
 * Extends ALMessage, so an instance can be handled anywhere an ALMessage is expected.
 */
public class ALInboundCallForwardNotificationMessage extends ALMessage {
    
    private String callerNumber;

    private String forwardNumber;

    private String privateNumber;

    /**
     * Until they are set, both ids default to 0 and the three number strings default to null.
     */
    private long sessionId;

    private long transactionId;

    public String getCallerNumber() {
        return this.callerNumber;
    }
    public String getForwardNumber() {
        return this.forwardNumber;
    }
    public String getPrivateNumber() {
        return this.privateNumber;
    }
    public long getSessionId() {
        return this.sessionId;
    }
    public long getTransactionId() {
        return this.transactionId;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }
    public void setForwardNumber(String forwardNumber) {
        this.forwardNumber = forwardNumber;
    }
    public void setPrivateNumber(String privateNumber) {
        this.privateNumber = privateNumber;
    }
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }
}
