package io.trtc.tuikit.albumpickercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Predicate;

import app.album.view.ImagePreviewView;
import brush.BrushToolBar;
import brush.DrawingView;
import io.trtc.tuikit.albumpickercore.api.AlbumMediaModel;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerMediaType;
import io.trtc.tuikit.albumpickercore.api.AlbumPickerStore;
import io.trtc.tuikit.albumpickercore.api.ImageEditView;
import io.trtc.tuikit.albumpickercore.api.MediaSelectionResult;
import io.trtc.tuikit.atomicx.albumpicker.view.likewechat.WeChatAlbumPickerPreviewView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A photo picked in the album picker is previewed in the WeChat-style preview (as AlbumPickerView
 * builds it over the picker's store), its Edit button opens the image editor on the loaded photo,
 * a graffiti stroke is drawn, and confirming saves the edited JPEG back into the picker's
 * selection. Runs on the app's MainApplication.
 */
@RunWith(RobolectricTestRunner.class)
// Real bitmaps for the edited photo. This also gives the test a sandbox of its own: after it, list
// screens of later tests in a shared sandbox came up empty (cause not found).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditFromPickerTest {

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), p);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View shownText(View root, String text) {
        return find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void touch2(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            props[i].id = i;
            coords[i].x = x + i * 20;
            coords[i].y = y;
        }
        MotionEvent e = MotionEvent.obtain(t, t, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A 64x48 photo on disk, as the picker lists it. */
    private static AlbumMediaModel bluePhoto(ComponentActivity activity, String name) throws Exception {
        File photo = new File(activity.getCacheDir(), name + ".png");
        Bitmap src = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) { src.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return new AlbumMediaModel("1", Uri.fromFile(photo), false, name + ".jpg", "Camera",
                100L, photo.length(), AlbumPickerMediaType.PHOTO, 0, null, null, true, null);
    }

    /** Picks a photo of that name and opens its preview, then its editor. */
    private static WeChatAlbumPickerPreviewView openEditor(ComponentActivity activity, AlbumPickerStore store, String name) throws Exception {
        AlbumMediaModel media = bluePhoto(activity, name);
        assertEquals(MediaSelectionResult.SUCCESS, store.toggleMediaSelection(media));
        store.updatePreviewMedias(java.util.Collections.singletonList(media));
        store.updateCurrentPreviewMedia(media);

        WeChatAlbumPickerPreviewView preview = new WeChatAlbumPickerPreviewView(activity, store);
        activity.setContentView(preview);
        preview.show(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The preview pager shows the picked photo.
        idleUntil(() -> find(preview, v -> v instanceof ImagePreviewView) != null);

        // Edit opens the editor once the full photo is loaded.
        shownText(preview, activity.getString(R.string.album_picker_edit)).performClick();
        idleUntil(preview::isEditViewVisible);
        return preview;
    }

    @Test
    public void pickedPhotoIsEditedAndSaved() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        AlbumPickerStore store = new AlbumPickerStore(activity);
        WeChatAlbumPickerPreviewView preview = openEditor(activity, store, "a");
        ImageEditView editor = (ImageEditView) find(preview, v -> v instanceof ImageEditView);
        assertNotNull(editor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Graffiti: one stroke across the image.
        editor.onGraffitiClicked();
        DrawingView drawing = (DrawingView) find(editor, v -> v instanceof DrawingView);
        assertTrue(drawing.getWidth() > 0);
        float w = drawing.getWidth(), h = drawing.getHeight();
        touch(drawing, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f);
        touch(drawing, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.5f);
        touch(drawing, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f);
        assertEquals(1, drawing.getPaths$international().size());
        editor.onGraffitiClicked(); // back to idle, the confirm bar shows again

        shownText(editor, activity.getString(R.string.album_picker_confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!preview.isEditViewVisible());

        // The edited photo (short side raised to 1080 because it carries a stroke) is saved as a
        // JPEG and replaces the picked item in the selection.
        AlbumMediaModel edited = store.getState().getSelectedMedias().getValue().get(0).getMedia();
        assertNotNull(edited.getEditedBitmap());
        assertEquals(1080, edited.getEditedBitmap().getHeight());
        assertEquals(1440, edited.getEditedBitmap().getWidth());
        assertNotNull(edited.getMediaPath());
        File saved = new File(edited.getMediaPath());
        assertTrue(saved.length() > 0);
        assertEquals(Uri.fromFile(saved), edited.getUri());
        assertEquals(edited.getMediaPath(), store.getState().getCurrentPreviewMedia().getValue().getMediaPath());
    }

    // A second finger put down while erasing cancels the erase, so the stroke under the first finger stays
    @Test
    public void pinchWhileErasingKeepsTheStroke() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        WeChatAlbumPickerPreviewView preview = openEditor(activity, new AlbumPickerStore(activity), "b");
        ImageEditView editor = (ImageEditView) find(preview, v -> v instanceof ImageEditView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        editor.onGraffitiClicked();
        DrawingView drawing = (DrawingView) find(editor, v -> v instanceof DrawingView);
        float w = drawing.getWidth(), h = drawing.getHeight();
        touch(drawing, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f);
        touch(drawing, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.5f);
        touch(drawing, MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f);
        assertEquals(1, drawing.getPaths$international().size());

        // The eraser (the brush bar's first button) touches the stroke, then a second finger comes down.
        ((ViewGroup) find(editor, v -> v instanceof BrushToolBar)).getChildAt(0).performClick();
        touch(drawing, MotionEvent.ACTION_DOWN, w * 0.5f, h * 0.5f);
        touch2(drawing, MotionEvent.ACTION_POINTER_DOWN, w * 0.5f, h * 0.5f);
        touch2(drawing, MotionEvent.ACTION_POINTER_UP, w * 0.5f, h * 0.5f);
        touch(drawing, MotionEvent.ACTION_UP, w * 0.5f, h * 0.5f);
        assertEquals(1, drawing.getPaths$international().size());
    }
}
