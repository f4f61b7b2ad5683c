package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.album.AlbumPickerStoreTest;
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;
import io.trtc.tuikit.albumpickercore.api.AlbumModel;
import io.trtc.tuikit.albumpickercore.api.CompressQuality;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaProcessListener;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStoreConfig;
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
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * A picked QuickTime video processed the way the picker's store processes it (VideoProcessor,
 * then VideoTranscoder over app.media.codec and the remuxer). Robolectric's MediaCodec has no
 * encoder input surface (createInputSurface gives null, signalEndOfInputStream does nothing), so the
 * surface-to-surface video path cannot be encoded to its end here. The test runs the transcoder up
 * to the codecs: the encoder is configured at the STANDARD target (shorter side 720, 1.2 Mbps H.264
 * from a 1920x1080 source); then the decoder fails on its first sample, as a device decoder does
 * on a corrupt frame, and the transcode is cancelled: no partial MP4 is left and the caller falls
 * back to a copy of the original.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTranscodeTest {

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void transcoderConfiguresTargetAndCancelsOnDecoderFailure() throws Exception {
        Robolectric.setupContentProvider(AlbumPickerStoreTest.MediaStoreProvider.class, "media");
        AlbumPickerStore store = new AlbumPickerStore(RuntimeEnvironment.getApplication());
        store.setConfig(new AlbumPickerStoreConfig(9, 600, 100, CompressQuality.STANDARD));
        store.loadAllAlbums(true, true);
        AlbumModel[] movies = new AlbumModel[1];
        idleUntil(() -> {
            for (AlbumModel a : store.getState().getAllAlbums().getValue()) if (a.getName().equals("Movies")) movies[0] = a;
            return movies[0] != null;
        });
        AlbumMediaModel video = movies[0].getMediaModels().get(0);
        store.toggleMediaSelection(video);

        List<MediaFormat> encoderFormats = new ArrayList<>();
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override public void process(ByteBuffer in, ByteBuffer out) { out.put(in); }
                    @Override public void onConfigured(MediaFormat f, Surface s, MediaCrypto c, int flags) { encoderFormats.add(f); }
                }));
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024,
                (in, out) -> { throw new IllegalStateException("decoder error"); }));
        MediaFormat track = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        track.setLong(MediaFormat.KEY_DURATION, 4_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video.getUri()), track, new byte[4096]);

        List<String> events = new ArrayList<>();
        AlbumPickerMediaProcessListener listener = new AlbumPickerMediaProcessListener() {
            @Override public void onMediaProcessing(AlbumMediaModel m, float p, boolean isVideo) { events.add(m.getMediaName() + ":" + p); }
            @Override public void onMediaProcessed() { events.add("done"); }
        };
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> store.processSelectedMedias(listener, cont));
        idleUntil(() -> events.contains("done") && events.contains("clip.mov:1.0"));

        assertEquals(1, encoderFormats.size());
        MediaFormat target = encoderFormats.get(0);
        assertEquals(1280, target.getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(720, target.getInteger(MediaFormat.KEY_HEIGHT));
        assertEquals(1_200_000, target.getInteger(MediaFormat.KEY_BIT_RATE));

        boolean cancelled = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AlbumPicker")) {
            if (item.msg.startsWith("Video compress failed")) cancelled = true;
        }
        assertTrue(cancelled);
        AlbumMediaModel processed = store.getState().getSelectedMedias().getValue().get(0).getMedia();
        File copy = new File(processed.getMediaPath());
        assertTrue(copy.getName().endsWith("clip.mov"));
        assertTrue(processed.isOrigin());
        for (File f : copy.getParentFile().listFiles()) assertFalse(f.getName().endsWith(".mp4"));
    }
}
