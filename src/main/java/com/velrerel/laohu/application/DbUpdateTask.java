/*
 * Copies the bundled database off the main thread; only on success does it store dbVersion under
 * "DbVersionCode", so a failed copy is retried on the next start.
 */
package com.velrerel.laohu.application;

import android.util.Log;

import com.velrerel.laohu.utils.ObjectMemoryStore;

class DbUpdateTask implements Runnable {
    final SunsApplication application;

    DbUpdateTask(SunsApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        boolean succeed = application.copyDbFromRaw();
        if (succeed) {
            ObjectMemoryStore.putFloat(application, "DbVersionCode", application.dbVersion);
            Log.i("UpdateBaseDb", "success");
        }
    }
}
