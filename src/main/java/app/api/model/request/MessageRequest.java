package app.api.model.request;

/**
 * Play purchase verification: the backend order (Reference id) and the purchase token that Play Billing handed out for it.
 */
public class MessageRequest {
    public String orderId;
    public String purchaseToken;

    public MessageRequest(String orderId, String purchaseToken) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }
}
