package app.response.profile;

/**
 * The RTC token of a call channel (text).
 */
public class Label {
    public String text;
}
