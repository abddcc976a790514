package app.chat.attachment;

/** The other party's location (a map), as the notifications name it. */
public class StrategyAttachment extends NotifyAttachment {
}
