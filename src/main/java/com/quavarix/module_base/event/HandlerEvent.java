package com.quavarix.module_base.event;

import android.os.Message;

/**
 * A message for the handler of one dialog class, delivered through EventBus: the open dialog of exactly
 * {@link #target}'s class hands {@link #message} to its handler after {@link #delayMillis}.
 */
public class HandlerEvent {
    public Class<?> target;
    public Message message;
    public long delayMillis;
}
