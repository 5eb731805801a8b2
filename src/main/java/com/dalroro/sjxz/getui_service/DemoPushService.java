package com.dalroro.sjxz.getui_service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's own push service class, handed to PushManager.initialize(): the Getui client runs its
 * connection in the process of this service (declared in the manifest). Messages themselves reach
 * the app through DemoIntentService. Nothing binds to it.
 */
public class DemoPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
