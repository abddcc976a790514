/*
 * Delegates module startup to the chat initializer's single shared instance, passing the
 * application; the asynchronous hook does nothing.
 */
package com.quavarix.module_chat;

import android.app.Application;

import androidx.annotation.Keep;

import app.module.ModuleInitializer;
import app.chat.notify.ChatInitializer;

@Keep
public class ModuleApplication implements ModuleInitializer {
    @Override
    public void init(Application app) {
        ChatInitializer.getInstance().init(app);
    }

    @Override
    public void initAsync(Application app) {
    }
}
