package app.api.model.request;

/**
 * Creates a store order for goods paid through a channel (the pay method's code).
 */
public class RequestCredentials {
    public String goodsId;
    public String channel;

    public RequestCredentials(String goodsId, String channel) {
        this.goodsId = goodsId;
        this.channel = channel;
    }
}
