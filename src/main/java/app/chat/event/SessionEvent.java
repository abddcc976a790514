package app.chat.event;

/** The IM session ended (logout): open call screens hang up. */
public class SessionEvent {
}
