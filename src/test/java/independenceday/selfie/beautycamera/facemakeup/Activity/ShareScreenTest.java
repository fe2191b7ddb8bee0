/*
 * Tests ShareActivity on a 2048-byte file in the app's folder: it shows the saved path, enlarges
 * the picture in a dialog, sends to named apps, opens a chooser, and navigates back or home. setUp
 * turns the rating dialog off so its delayed dialog cannot become the latest one. checkSend holds
 * the rules every share intent must keep.
 */
package independenceday.selfie.beautycamera.facemakeup.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import independenceday.selfie.beautycamera.facemakeup.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    File file;
    ShareActivity share;

    @Before
    public void setUp() throws Exception {
        AppConstants.rateDialogEnabled = false;
        File dir = new File(Environment.getExternalStorageDirectory(), "Makeup Beauty Camera");
        dir.mkdirs();
        file = new File(dir, "pic.jpg");
        Files.write(file.toPath(), new byte[2048]);
        AppConstants.savedImagePath = file.getPath();
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    void checkSend(Intent sent, String pkg) {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals(pkg, sent.getPackage());
        // The stream must be a FileProvider URI under the authority "<package>.provider", and the
        // text must end with "id=" plus the package name.
        assertEquals(FileProvider.getUriForFile(share, share.getPackageName() + ".provider", file),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + share.getPackageName()));
    }

    @Test
    public void showsPictureAndSharesToEachApp() throws Exception {
        assertEquals(file.getPath(), ((TextView) share.findViewById(R.id.tvFinalImagePath)).getText().toString());
        assertNotNull(share.findViewById(R.id.Iv_home).getAnimation());
        share.findViewById(R.id.finalimg).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_image).isShown());

        // With checkActivities on, Robolectric fails any start that no activity resolves, so an
        // app missing from the package manager can be simulated.
        shadowOf(share.getApplication()).checkActivities(true);
        Object[][] targets = {{R.id.iv_whatsapp, "com.whatsapp", "WhatsApp"}, {R.id.iv_facebook, "com.facebook.katana", "Facebook"},
            {R.id.iv_instragram, "com.instagram.android", "Instragram"}, {R.id.iv_Hike, "com.bsb.hike", "Hike"},
            {R.id.iv_tiwetter, "com.twitter.android", "Twitter"}};
        for (Object[] t : targets) {
            share.findViewById((Integer) t[0]).performClick();
            assertEquals(t[2] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            ComponentName app = new ComponentName((String) t[1], t[1] + ".Share");
            shadowOf(share.getPackageManager()).addActivityIfNotPresent(app);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(share.getPackageManager()).addIntentFilterForActivity(app, filter);
            share.findViewById((Integer) t[0]).performClick();
            checkSend(shadowOf(share).getNextStartedActivity(), (String) t[1]);
        }
        // The chooser intent resolves to no registered activity, so checking is turned off before
        // "more" is tapped.
        shadowOf(share.getApplication()).checkActivities(false);
        share.findViewById(R.id.iv_more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped intent has no package, so any app may take it.
        checkSend(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null);
    }

    @Test
    public void backOpensEditorAndHomeOpensCreationsAlone() {
        share.findViewById(R.id.Iv_back_save).performClick();
        // Back reopens the editor and finishes the share screen.
        assertEquals(All_StrickerActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());
        share.findViewById(R.id.Iv_home).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MyCreation.class.getName(), home.getComponent().getClassName());
        // Home opens the creations grid in a new task that clears the old stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }
}
