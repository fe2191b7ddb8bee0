/*
 * Checks the saved-pictures grid. MyCreation fills its static creationPaths from the app's folder
 * on external storage, and a tap on a grid cell opens a dialog showing that picture. Back returns
 * to Home in a new, cleared task.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import independenceday.selfie.beautycamera.facemakeup.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    @Test
    public void gridListsSavedPicturesAndOpensOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Makeup Beauty Camera");
        dir.mkdirs();
        // Only the lower-case jpg, png and jpeg files larger than 1024 bytes may be listed. d.txt,
        // e.JPG and small.jpg (exactly 1024 bytes) must all be left out.
        for (String name : new String[] {"a.jpg", "b.png", "c.jpeg", "d.txt", "e.JPG", "small.jpg"}) {
            Files.write(new File(dir, name).toPath(), new byte[name.startsWith("small") ? 1024 : 1025]);
        }
        ArrayList<String> expected = new ArrayList<>();
        File[] listed = dir.listFiles();
        // Walks listFiles() backwards, so the grid must hold the pictures in reverse listing
        // order.
        for (int i = listed.length - 1; i >= 0; i--) {
            if (Arrays.asList("a.jpg", "b.png", "c.jpeg").contains(listed[i].getName())) {
                expected.add(listed[i].getPath());
            }
        }
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(expected, MyCreation.creationPaths);
        GridView grid = creation.findViewById(R.id.lv_my_creation);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_image).isShown());

        creation.findViewById(R.id.Iv_back_creation).performClick();
        Intent back = shadowOf(creation).getNextStartedActivity();
        assertEquals(Home_activity.class.getName(), back.getComponent().getClassName());
        // The flags must be exactly NEW_TASK plus CLEAR_TASK, so Home replaces the whole back
        // stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
        assertTrue(creation.isFinishing());
    }

    @Test
    public void missingFolderGivesEmptyGrid() {
        // creationPaths is static; a leftover entry must be cleared when the folder is absent,
        // giving a grid with zero cells.
        MyCreation.creationPaths.add("stale");
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(0, ((GridView) creation.findViewById(R.id.lv_my_creation)).getAdapter().getCount());
    }
}
