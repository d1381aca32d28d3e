/*
 * Checks that FileUris.getUri turns files under the app's files and cache directories into content
 * URIs of one provider authority, with the directory named as the first path segment.
 */
package a;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUrisTest {

    @Test
    public void filesAndCacheGiveProviderUris() {
        Context context = RuntimeEnvironment.getApplication();
        Uri files = FileUris.getUri(context, new File(context.getFilesDir(), "door/snap.jpg"));
        Uri cache = FileUris.getUri(context, new File(context.getCacheDir(), "video.mp4"));

        // The path under each directory, door/snap.jpg or video.mp4, is kept as it is after that
        // segment.
        assertEquals("content://com.app.smartdoor.android7.fileprovider/files/door/snap.jpg", files.toString());
        assertEquals("content://com.app.smartdoor.android7.fileprovider/cache/video.mp4", cache.toString());
    }
}
