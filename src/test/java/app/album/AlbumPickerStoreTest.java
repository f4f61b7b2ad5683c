/*
 * Robolectric tests that drive AlbumPickerStore against a fake media provider registered under the
 * "media" authority. Each test gets a loaded store from loadedStore, which registers the provider,
 * sets the config, starts loading, and waits through idleUntil. idleUntil alternates real sleeps
 * for background work with advances of the paused main looper. Tests then toggle selections
 * directly or tap the grid's RecyclerView children. One test runs processSelectedMedias in a
 * main-thread coroutine while ShadowMediaExtractor supplies a video track, and checks the progress
 * events, the cache output and the logged transcode failure.
 */
package app.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;
import io.trtc.tuikit.albumpickercore.api.AlbumModel;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaGridConfig;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaGridView;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener;
import io.trtc.tuikit.albumpickercore.api.SelectedMediaItem;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStoreConfig;
import io.trtc.tuikit.albumpickercore.api.CompressQuality;
import io.trtc.tuikit.albumpickercore.api.MediaSelectionResult;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * Album picker and media processing, through the picker's public AlbumPickerStore (what the
 * picker view builds; no screen of the app opens the picker), on the app's MainApplication, over a
 * MediaStore provider holding two photos in "Camera" and one video in "Movies".
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerStoreTest {

    /** MediaStore as the device holds it: rows for the image and video tables, files behind them. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns follow the caller's projection, so it answers whatever columns
            // the store asks for.
            MatrixCursor c = new MatrixCursor(projection);
            // Video-table queries are told apart by a /video/ path segment; every other query gets
            // the two photos.
            boolean video = uri.getPath().contains("/video/");
            // Each row holds id, date_modified, name, bucket, size, mime, width, height and
            // duration. The clip's date 300 is the newest, so it sorts ahead of b.jpg (200) and
            // a.jpg (100). Photos have no duration.
            Object[][] rows = video
                    ? new Object[][]{{7L, 300L, "clip.mov", "Movies", 2048L, "video/quicktime", 1280, 720, 4000}}
                    : new Object[][]{{1L, 100L, "a.jpg", "Camera", 1024L, "image/jpeg", 64, 48, null},
                                     {2L, 200L, "b.jpg", "Camera", 1024L, "image/jpeg", 64, 48, null}};
            for (Object[] r : rows) {
                Object[] out = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each fixed row is spread into the projection's column order, and any column
                    // not listed here is null.
                    switch (projection[i]) {
                        case "_id": out[i] = r[0]; break;
                        case "date_modified": out[i] = r[1]; break;
                        case "_display_name": out[i] = r[2]; break;
                        case "bucket_display_name": out[i] = r[3]; break;
                        case "_size": out[i] = r[4]; break;
                        case "mime_type": out[i] = r[5]; break;
                        case "width": out[i] = r[6]; break;
                        case "height": out[i] = r[7]; break;
                        case "duration": out[i] = r[8]; break;
                        default: out[i] = null;
                    }
                }
                c.addRow(out);
            }
            return c;
        }

        /**
         * Uses the same /video/ path rule as query, so the type always matches the rows served for
         * that uri.
         */
        @Override public String getType(Uri uri) { return uri.getPath().contains("/video/") ? "video/quicktime" : "image/jpeg"; }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Each open writes a fresh temp file holding text built from the uri and returns
                // it read-only. Readers get real bytes, but not media bytes.
                File f = File.createTempFile("media", ".bin");
                try (FileOutputStream out = new FileOutputStream(f)) { out.write(("bytes of " + uri).getBytes()); }
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                // This override declares no checked exception, so a failure creating the file is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }

        /**
         * The fake ignores writes: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Polls up to 300 rounds, each sleeping 20 ms of real time for background threads and
     * advancing the main looper by 100 ms. The wait is therefore capped near 6 s real and 30 s
     * looper time. The final assert makes a timeout fail the test instead of passing silently.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Linear search of the loaded albums by name; returns null when no album has that name.
     */
    private static AlbumModel album(AlbumPickerStore store, String name) {
        for (AlbumModel a : store.getState().getAllAlbums().getValue()) if (a.getName().equals(name)) return a;
        return null;
    }

    /**
     * The second config value is the video duration limit that the duration test lowers to 3; the
     * others stay at 600, 100 and STANDARD in every test.
     */
    private static AlbumPickerStore loadedStore(int maxSelection) throws InterruptedException {
        // MediaStore content uris use the "media" authority, so registering under it routes the
        // store's queries and file opens to the fake.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        AlbumPickerStore store = new AlbumPickerStore(RuntimeEnvironment.getApplication());
        store.setConfig(new AlbumPickerStoreConfig(maxSelection, 600, 100, CompressQuality.STANDARD));
        store.loadAllAlbums(true, true);
        // The appearance of the Movies album is taken as the sign that loading has published its
        // albums.
        idleUntil(() -> album(store, "Movies") != null);
        return store;
    }

    // Albums grouped from MediaStore, newest first; selection limit
    @Test
    public void loadsAlbumsAndLimitsSelection() throws Exception {
        AlbumPickerStore store = loadedStore(2);
        // Index 0 is the all-media album, which holds all three rows.
        AlbumModel all = store.getState().getAllAlbums().getValue().get(0);
        assertEquals("all Photos and Videos", all.getName());
        assertEquals(3, all.getMediaModels().size());
        // Newest first: the clip's date_modified 300 beats the photos' 200 and 100.
        assertEquals("clip.mov", all.getMediaModels().get(0).getMediaName());
        assertEquals(2, album(store, "Camera").getMediaModels().size());
        assertEquals(all, store.getState().getCurrentAlbum().getValue());

        List<AlbumMediaModel> medias = all.getMediaModels();
        // With a limit of 2, medias 1 and 2 (b.jpg, then a.jpg) fill the selection, so the clip at
        // index 0 is refused.
        assertEquals(MediaSelectionResult.SUCCESS, store.toggleMediaSelection(medias.get(1)));
        assertEquals(MediaSelectionResult.SUCCESS, store.toggleMediaSelection(medias.get(2)));
        assertEquals(MediaSelectionResult.MAX_SELECTION_COUNT_EXCEEDED, store.toggleMediaSelection(medias.get(0)));
        // toggling a picked one off again always succeeds
        assertEquals(MediaSelectionResult.SUCCESS, store.toggleMediaSelection(medias.get(1)));
        // Removing b.jpg leaves only a.jpg selected.
        assertEquals(1, store.getState().getSelectedMedias().getValue().size());
    }

    // The picker's grid shows the current album, newest first, and a tap selects (tap-to-select)
    @Test
    public void gridShowsCurrentAlbumAndTapSelects() throws Exception {
        AlbumPickerStore store = loadedStore(9);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The grid is set as the activity's content so its RecyclerView lays out and creates child
        // views that can be clicked.
        AlbumPickerMediaGridView grid = new AlbumPickerMediaGridView(activity, store, new AlbumPickerMediaGridConfig(3, false, true), null);
        activity.setContentView(grid);
        RecyclerView list = (RecyclerView) grid.getChildAt(0);
        // The wait checks both the adapter count and the laid-out children, because children exist
        // only after a layout pass.
        idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        list.getChildAt(0).performClick();
        List<SelectedMediaItem> selected = store.getState().getSelectedMedias().getValue();
        assertEquals(1, selected.size());
        assertEquals("clip.mov", selected.get(0).getMedia().getMediaName());
    }

    // With a 3 s limit on videos, a tap on the 4 s clip leaves it unpicked; a photo is still picked
    @Test
    public void tapOnVideoOverDurationLimitDoesNotPickIt() throws Exception {
        AlbumPickerStore store = loadedStore(9);
        // The config is replaced after loading; the grid still shows the three loaded items, as
        // the wait below checks.
        store.setConfig(new AlbumPickerStoreConfig(9, 3, 100, CompressQuality.STANDARD));
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AlbumPickerMediaGridView grid = new AlbumPickerMediaGridView(activity, store, new AlbumPickerMediaGridConfig(3, false, true), null);
        activity.setContentView(grid);
        RecyclerView list = (RecyclerView) grid.getChildAt(0);
        idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        list.getChildAt(0).performClick(); // newest first: the clip
        assertTrue(store.getState().getSelectedMedias().getValue().isEmpty());
        // Child 1 is b.jpg, which has no duration, so the video limit does not apply to it.
        list.getChildAt(1).performClick();
        assertEquals(1, store.getState().getSelectedMedias().getValue().size());
    }

    // Processing the picked photo and video; the video goes to the transcoder, which refuses a
    // track without duration, and the processor falls back to a plain copy
    @Test
    public void processesPickedMediaAndFallsBackToCopyWhenTranscodeFails() throws Exception {
        AlbumPickerStore store = loadedStore(9);
        // Movies holds only the clip, and Camera's first item is b.jpg, being newer than a.jpg;
        // the event names below rely on this.
        AlbumMediaModel video = album(store, "Movies").getMediaModels().get(0);
        AlbumMediaModel photo = album(store, "Camera").getMediaModels().get(0);
        assertEquals(AlbumPickerMediaType.VIDEO, video.getType());
        // The photo is toggled first, so it is selected item 0 and the video is item 1, which is
        // how they are read back below.
        store.toggleMediaSelection(photo);
        store.toggleMediaSelection(video);
        // a QuickTime file (so it is to be converted to MP4) whose video track gives no duration
        MediaFormat track = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        // The track is keyed by the data source built from the clip's content uri, so an extractor
        // opened on that uri finds one video/avc track with 16 bytes of sample data.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video.getUri()), track, new byte[16]);

        List<String> events = new ArrayList<>();
        // Each progress call is recorded as name:progress:isVideo and completion as "done", so
        // their order can be checked afterwards.
        AlbumPickerMediaProcessListener listener = new AlbumPickerMediaProcessListener() {
            @Override public void onMediaProcessing(AlbumMediaModel m, float p, boolean isVideo) {
                events.add(m.getMediaName() + ":" + p + ":" + isVideo);
            }
            @Override public void onMediaProcessed() { events.add("done"); }
        };
        // processSelectedMedias is a suspend function, so from Java it is launched in GlobalScope
        // on the main dispatcher with the continuation passed in explicitly.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> store.processSelectedMedias(listener, cont));
        // the video's last progress is posted to a later main-loop turn, so it may come after "done"
        idleUntil(() -> events.contains("done") && events.contains("clip.mov:1.0:true"));
        int photoDone = events.indexOf("b.jpg:1.0:false");
        // The photo's full progress must arrive before "done".
        assertTrue(photoDone >= 0 && photoDone < events.indexOf("done"));
        AlbumMediaModel processedVideo = store.getState().getSelectedMedias().getValue().get(1).getMedia();
        assertNotNull(processedVideo.getMediaPath());
        // The fallback copy is written into the picker's album_picker_cache directory.
        assertTrue(new File(processedVideo.getMediaPath()).getParent().endsWith("album_picker_cache"));
        assertTrue(processedVideo.isOrigin());
        boolean transcodeFailed = false;
        // The failure is found in ShadowLog under the AlbumPicker tag by a message prefix, so any
        // text after the prefix does not matter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AlbumPicker")) {
            if (item.msg.startsWith("Video compress failed: transcode: no video track found or duration is 0")) transcodeFailed = true;
        }
        assertTrue(transcodeFailed);
        // The photo, processed without a transcoder, must also end up with a non-empty output
        // path.
        AlbumMediaModel processedPhoto = store.getState().getSelectedMedias().getValue().get(0).getMedia();
        assertNotNull(processedPhoto.getMediaPath());
        assertFalse(processedPhoto.getMediaPath().isEmpty());
    }
}
