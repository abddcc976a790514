package app.api.model.request;

/**
 * Creates a store order paid through a web or Paytm pay method.
 */
public class RequestStamp {
    public String goodsId;
    public long methodId;

    public RequestStamp(String goodsId, long methodId) {
        this.goodsId = goodsId;
        this.methodId = methodId;
    }
}
