package com.lorleria.blurcamera.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by DatabaseAdapter.getAllcategorydata when the shared database handle is still open.
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
