// Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry
// here serves. Real HTTP over OkHttp; only the members this app calls.
package com.androidnetworking.error;

/**
 * Why a request failed. errorDetail is one of CONNECTION_ERROR (no reply: errorCode 0, no body),
 * RESPONSE_FROM_SERVER_ERROR (a non-2xx reply: errorCode is its HTTP status, errorBody its text)
 * or PARSE_ERROR (a 2xx reply that is not the asked type: errorCode 0, errorBody the reply text).
 */
public class ANError extends Exception {
    private static final long serialVersionUID = 1L;

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(String message, int errorCode, String errorBody, String errorDetail,
            Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    /** HTTP status of an error reply; 0 when there was no reply or it could not be parsed. */
    public int getErrorCode() {
        return errorCode;
    }

    /** Text of the reply, or null when there was none. */
    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
