/*
 * Sets up the process at start: it publishes a static instance, refreshes the bundled database
 * when the resource version code is newer than the stored one, starts the push agent and crash
 * handler, and initializes chat only in the matching process. It also reads and writes the saved
 * username and password through ObjectMemoryStore. isDbUpdateNeeded must run before DbUpdateTask,
 * because it sets dbVersion, which the task stores after copying.
 */
package com.velrerel.laohu.application;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.easemob.chat.EMChat;
import com.umeng.message.PushAgent;
import com.velrerel.laohu.R;
import com.velrerel.laohu.application.crash.CrashHandler;
import com.velrerel.laohu.utils.ObjectMemoryStore;
import com.velrerel.laohu.utils.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public class SunsApplication extends Application {
    private static SunsApplication instance;
    private PushAgent pushAgent;
    /**
     * Read from resources by isDbUpdateNeeded and stored by DbUpdateTask after a successful copy.
     */
    float dbVersion = 0;

    /**
     * Returns the process name only if it can also be looked up as an installed package. A lookup
     * failure is swallowed and the loop moves on, so a process with any other name yields null, as
     * does a pid with no match.
     */
    private String getProcessNameByPid(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (Iterator<RunningAppProcessInfo> iterator = am.getRunningAppProcesses().iterator(); iterator.hasNext(); ) {
            RunningAppProcessInfo processInfo = iterator.next();
            try {
                if (processInfo.pid == pid) {
                    PackageManager pm = getPackageManager();
                    ApplicationInfo ai = pm.getApplicationInfo(processInfo.processName, PackageManager.GET_META_DATA);
                    pm.getApplicationLabel(ai);
                    return processInfo.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static SunsApplication getInstance() {
        // singleton pattern
        return instance;
    }

    private boolean isDbUpdateNeeded() {
        // Reset first so that a parse failure leaves 0 rather than a stale value. Example: a
        // resource value of 2.0 against a stored 1.0 returns true, and the copy runs.
        dbVersion = 0;
        String dbVersionStr = getResources().getString(R.string.db_version_code);
        try {
            dbVersion = Float.parseFloat(dbVersionStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float large = ObjectMemoryStore.getFloat(getApplicationContext(), "DbVersionCode");
        if (dbVersion > large) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overwrites the database file with the raw resource in 4 KB chunks, creating parent
     * directories as needed. Returns true only if every chunk was written without an exception,
     * and errors while closing do not change the result.
     */
    final boolean copyDbFromRaw() {
        boolean flag = false;
        InputStream is = getResources().openRawResource(R.raw.suns);
        File dbfile = getDatabasePath("suns.db");
        File pfile = dbfile.getParentFile();
        if (!pfile.exists()) {
            pfile.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dbfile);
            byte[] buffer = new byte[1024 * 4];
            int count = -1;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            flag = true;
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public String getUsername() {

        return (String) ObjectMemoryStore.get(getApplicationContext(), "ydzl_suns_sp_username", "");
    }

    public void setUsername(String username) {
        ObjectMemoryStore.put(getApplicationContext(), "ydzl_suns_sp_username", (Object) username);
    }

    public String getPassword() {
        return (String) ObjectMemoryStore.get(getApplicationContext(), "ydzl_suns_sp_password", "");
    }

    public void setPassword(String password) {
        ObjectMemoryStore.put(getApplicationContext(), "ydzl_suns_sp_password", (Object) password);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResourceUtils.init(this);
        if (isDbUpdateNeeded()) {
            // The copy runs on a new thread, and startup continues without waiting for it.
            new Thread(new DbUpdateTask(SunsApplication.this)).start();
        }
        pushAgent = PushAgent.getInstance(this);
        pushAgent.setDebugMode(true);
        CrashHandler.getInstance().init(getApplicationContext());

        // onCreate runs in each process of the app, and the name check limits chat setup to the
        // one process whose name matches.
        String pName = getProcessNameByPid(android.os.Process.myPid());
        if (pName != null && pName.equalsIgnoreCase("com.belvonex.suns.user")) {
            EMChat.getInstance().init(this);
            EMChat.getInstance().setDebugMode(true);
        }
    }
}
