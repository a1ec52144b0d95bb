/*
 * Drives the image picker screens under Robolectric: AlbumActivity shows every image, ImageFile
 * lists the folders, ShowAllPhoto shows one folder, and GalleryActivity previews the picks. The
 * selection is kept in the static Bimp.tempSelectBitmap list, which these screens read and change
 * in turn. Each test therefore checks both that list and the imageInfoList extra that a screen
 * returns with result code 100. The three images seeded before each test, in two folders, give the
 * counts the assertions expect.
 */
package com.velrerel.laohu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import com.velrerel.laohu.AppTestBase;
import com.velrerel.laohu.R;
import com.velrerel.laohu.TestImages;
import com.velrerel.laohu.entity.ImageInfo;
import com.velrerel.laohu.utils.Bimp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class AlbumActivityTest extends AppTestBase {

    private String blue;

    /**
     * Runs before each test. It adds two images to DCIM and one to Pictures, so the album shows 3
     * images and the folder screen shows 2 folders; only the blue path is kept, for the folder
     * test. Bimp.tempSelectBitmap is static, so it is cleared here or picks from an earlier test
     * would carry over.
     */
    @Before
    public void addImages() throws Exception {
        TestImages.add(app, "DCIM", "red.png", Color.RED);
        TestImages.add(app, "DCIM", "green.png", Color.GREEN);
        blue = TestImages.add(app, "Pictures", "blue.png", Color.BLUE);
        Bimp.tempSelectBitmap.clear();
    }

    /** Tick two images, preview them, delete one in the gallery, then finish: one image comes back. */
    @Test
    public void pickPreviewDeleteAndFinish() {
        AlbumActivity album = start(AlbumActivity.class);
        GridView grid = album.findViewById(R.id.myGrid);
        assertEquals(3, grid.getCount());
        // Ticking the toggles of the first two cells adds two picks, and the OK label then shows 2
        // out of the limit of 9.
        grid.getChildAt(0).findViewById(R.id.toggle_button).performClick();
        grid.getChildAt(1).findViewById(R.id.toggle_button).performClick();
        assertEquals("完成(2/9)", album.okButton.getText().toString());

        album.findViewById(R.id.preview).performClick();
        // Robolectric records the started intent without launching it, so the test starts
        // GalleryActivity itself from that intent.
        Intent preview = shadowOf(album).getNextStartedActivity();
        GalleryActivity gallery = start(GalleryActivity.class, preview);
        // Deleting in the gallery removes the shown pick from the shared list, so both that list
        // and the gallery's result drop from 2 to 1.
        gallery.findViewById(R.id.delete).performClick();
        assertEquals(1, Bimp.tempSelectBitmap.size());
        assertEquals(1, ((ArrayList) shadowOf(gallery).getResultIntent().getSerializableExtra("imageInfoList")).size());

        // Back in the album, OK returns the one pick that is left, and its path must equal the
        // entry still in the shared list.
        album.findViewById(R.id.ok_button).performClick();
        assertEquals(100, shadowOf(album).getResultCode());
        ArrayList infos = (ArrayList) shadowOf(album).getResultIntent().getSerializableExtra("imageInfoList");
        assertEquals(1, infos.size());
        assertEquals(Bimp.tempSelectBitmap.get(0).path, ((ImageInfo) infos.get(0)).getPath());
        destroy(album);
        // After the album is destroyed, no receiver may still be registered for
        // data.broadcast.action.
        assertEquals(0, receivers("data.broadcast.action"));
    }

    /** Open the folders, pick the one image of "Pictures" and confirm: it comes back and stays selected. */
    @Test
    public void pickFromOneFolder() {
        AlbumActivity album = start(AlbumActivity.class);
        // The album's back button leads to the folder list, ImageFile.
        album.findViewById(R.id.back).performClick();
        ImageFile folders = start(ImageFile.class, shadowOf(album).getNextStartedActivity());
        GridView folderGrid = folders.findViewById(R.id.fileGridView);
        assertEquals(2, folderGrid.getCount());
        // Cell 1 must be Pictures, the folder that holds only blue.png, so the order is asserted
        // before the tap.
        View pictures = folderGrid.getChildAt(1);
        assertEquals("Pictures", text(pictures, R.id.file_name));
        pictures.performClick();

        Intent open = shadowOf(folders).getNextStartedActivity();
        assertEquals("Pictures", open.getStringExtra("folderName"));
        ShowAllPhoto photos = start(ShowAllPhoto.class, open);
        GridView grid = photos.findViewById(R.id.myGrid);
        // Pictures holds one image, so cell 0 is blue.png, and its path is what comes back and
        // what stays selected.
        grid.getChildAt(0).findViewById(R.id.toggle_button).performClick();
        photos.findViewById(R.id.ok_button).performClick();

        assertEquals(100, shadowOf(photos).getResultCode());
        ArrayList infos = (ArrayList) shadowOf(photos).getResultIntent().getSerializableExtra("imageInfoList");
        assertEquals(blue, ((ImageInfo) infos.get(0)).getPath());
        assertEquals(blue, Bimp.tempSelectBitmap.get(0).path);
    }

    /** With 9 picked a tenth is refused with a toast, and unticking a picked one at the limit frees a place. */
    @Test
    public void limitOfNine() throws Exception {
        // Seven more DCIM images make 10 in all, one more than the limit of 9 picks.
        for (int i = 0; i < 7; i++) {
            TestImages.add(app, "DCIM", i + ".png", Color.GRAY);
        }
        AlbumActivity album = start(AlbumActivity.class);
        GridView grid = album.findViewById(R.id.myGrid);
        for (int i = 0; i < 10; i++) {
            // Each cell view is built through getView rather than getChildAt, because the grid
            // need not have all 10 cells laid out. The tenth click is refused and shows the toast.
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.toggle_button).performClick();
        }
        assertEquals(9, Bimp.tempSelectBitmap.size());
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());

        // Position 0 is already picked, so this click unticks it: the count goes from 9 to 8 and
        // the label follows.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.toggle_button).performClick();
        assertEquals(8, Bimp.tempSelectBitmap.size());
        assertEquals("完成(8/9)", album.okButton.getText().toString());
    }
}
