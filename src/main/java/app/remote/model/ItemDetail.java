package app.remote.model;

/**
 * Store goods: id (the store product id), price (status: amount; summary + type: currency and amount as shown; subtitle: the VIP price line), label (VIP name), level (diamonds), url (badge text) and weight (0 hides the price).
 */
public class ItemDetail {
    public String id;
    public String status;
    public String label;
    public int level;
    public String subtitle;
    public String summary;
    public String type;
    public String url;
    public int weight;
}
