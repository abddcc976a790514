package core.app.common.net.request.body;

/**
 * Charge for a call minute: call type, the minute count (timestamp) and the channel (detail).
 */
public class CostDiamondsBody {
    public String type;
    public long timestamp;
    public String detail;
}
