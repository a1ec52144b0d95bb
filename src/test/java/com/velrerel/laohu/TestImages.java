package com.velrerel.laohu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.velrerel.laohu.server.SunsServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Images for the tests: on the device (a row in Robolectric's media store and a real small PNG at the path it gives), and the server's. */
public class TestImages {

    /** The URLs of the three photos that the replacement server serves from its seed files (photos_1.png to photos_3.png). */
    public static ArrayList<String> onServer() {
        ArrayList<String> urls = new ArrayList<String>();
        for (int i = 1; i <= 3; i++) {
            urls.add(SunsServer.BASE_URL + "files/photos_" + i + ".png");
        }
        return urls;
    }

    /** Adds a 40x30 PNG of one colour to folder ("DCIM", "Pictures", ...); returns its path. */
    public static String add(Context context, String folder, String name, int color) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        // A device derives the bucket id from the folder; Robolectric's store leaves it to the caller.
        values.put(MediaStore.Images.Media.BUCKET_ID, folder.hashCode());
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();

        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        new java.io.File(path).getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(path);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return path;
    }
}
