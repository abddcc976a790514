/* Stand-in for the Facebook SDK (see login.LoginManager): the callback manager, one handler per request code. */
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes each result only to the handler registered on this instance for its request code, so an
 * unknown code gives false; the SDK's own manager also falls back to its static callbacks.
 */
public final class CallbackManagerImpl implements CallbackManager {
    private final Map<Integer, Handler> handlers = new HashMap<>();

    public void register(int requestCode, Handler handler) {
        handlers.put(requestCode, handler);
    }

    public void unregister(int requestCode) {
        handlers.remove(requestCode);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Handler handler = handlers.get(requestCode);
        return handler != null && handler.onActivityResult(resultCode, data);
    }

    public interface Handler {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
