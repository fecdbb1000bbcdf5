package com.lorneto.tajsoft.holder;

/**
 * A request's new status (ON_HOLD, PAYMENT_APPROVAL, REQUEST_APPROVAL or REQUEST_CANCELED), posted
 * on the default EventBus for the request trackers.
 */
public class RequestStatusEvent {
    String requestId;
    String status;

    public RequestStatusEvent(String requestId, String status) {
        this.requestId = requestId;
        this.status = status;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }
}
