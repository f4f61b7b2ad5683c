/*
 * These tests drive the album picker against a registered MediaStore content provider, with or
 * without the media permissions granted. They capture every listener callback into fields that the
 * assertions read. Shared helpers find views by predicate in a depth-first walk and poll the main
 * looper until a condition holds. Each test builds a fresh Activity, sets a picker in the WeChat
 * or WhatsApp style as its content, waits for the grid to fill, and then taps views or sends raw
 * touch events. The callbacks are checked in the order they arrived.
 */
package io.trtc.tuikit.atomicx.albumpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.album.AlbumPickerStoreTest.MediaStoreProvider;
import io.trtc.tuikit.albumpickercore.api.AlbumListView;
import io.trtc.tuikit.atomicx.albumpicker.view.common.PermissionOverlayView;
import io.trtc.tuikit.atomicx.albumpicker.view.likewechat.WeChatPreviewHeaderView;
import io.trtc.tuikit.atomicx.albumpicker.view.likewhatsapp.WhatsAppAlbumPickerPreviewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The album picker AlbumPickerView hosted in an Activity as a library view (no screen of the app
 * opens it), over a MediaStore holding two photos in "Camera" and one video in "Movies", on the
 * app's MainApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerViewTest {

    /**
     * Callback names in arrival order, so a test can check ordering or that nothing but a cancel
     * came.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Media from every confirm, added up across confirms.
     */
    private final List<AlbumMedia> picked = new ArrayList<>();
    private final List<AlbumMedia> processed = new ArrayList<>();
    /**
     * Caption from the last confirm; null until one arrives, and null when the style has no
     * caption.
     */
    private String caption;

    private final AlbumPickerListener listener = new AlbumPickerListener() {
        @Override public void onPickConfirm(List<AlbumMedia> mediaList, String c) { picked.addAll(mediaList); caption = c; events.add("confirm"); }
        // Only the report with progress exactly 1f counts, so each finished media is added once,
        // not at every step.
        @Override public void onMediaProcessing(AlbumMedia media, float progress, boolean isVideo) { if (progress == 1f) processed.add(media); }
        @Override public void onMediaProcessed() { events.add("processed"); }
        @Override public void onCancel() { events.add("cancel"); }
    };

    /**
     * Polls up to 300 rounds; each sleeps 20 ms of real time so background loading can run, then
     * advances the main looper by 100 ms. After the last round it asserts the condition, so a
     * condition still false fails the test.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first, pre-order and including the root, it returns the first match, or null. The
     * unchecked cast takes T from the caller's assignment, so a wrong type fails at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Predicate<View> p) {
        if (p.test(v)) return (T) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), p);
                if (f != null) return (T) f;
            }
        }
        return null;
    }

    /**
     * Matches a shown ImageView by the resource id its drawable was created from, as Robolectric's
     * shadow records it; a hidden icon gives null.
     */
    private static View shownIcon(View root, int drawable) {
        return find(root, v -> v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable);
    }

    /**
     * The style is set on the config before initialize. The picker then becomes the Activity's
     * whole content, so panels it lays over the window are found from the decor view.
     */
    private AlbumPickerView openPicker(ComponentActivity activity, AlbumPickerStyle style) {
        AlbumPickerView picker = new AlbumPickerView(activity);
        AlbumPickerConfig config = new AlbumPickerConfig();
        config.setStyle(style);
        picker.initialize(config, new AlbumPickerTheme(), listener);
        activity.setContentView(picker);
        return picker;
    }

    /**
     * Waits until the adapter has items and every item is laid out as a child, so tests can reach
     * each item by child index. With three media, all fit.
     */
    private static RecyclerView grid(View picker) throws InterruptedException {
        RecyclerView grid = find(picker, v -> v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() instanceof GridLayoutManager);
        idleUntil(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() == grid.getAdapter().getItemCount());
        return grid;
    }

    private static ComponentActivity activityWithMedia(boolean granted) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        return Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    // WeChat style: switch to the "Camera" album in the album panel, mark a photo, send; the
    // listener gets the photo, then its processed file
    @Test
    public void wechatPickerSwitchesAlbumAndSendsPickedPhoto() throws Exception {
        ComponentActivity activity = activityWithMedia(true);
        AlbumPickerView picker = openPicker(activity, AlbumPickerStyle.LIKE_WECHAT);
        RecyclerView grid = grid(picker);
        // Three items: two photos and one video.
        assertEquals(3, grid.getAdapter().getItemCount());
        PermissionOverlayView overlay = find(picker, v -> v instanceof PermissionOverlayView);
        assertEquals(View.GONE, overlay.getVisibility());

        // The album switcher opens the panel (laid over the Activity's content); "Camera" is picked.
        AlbumListView albums = find(picker, v -> v instanceof AlbumListView);
        albums.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View root = activity.getWindow().getDecorView();
        // The row reads "Camera (2)", the album name with its item count; waiting for it means the
        // panel has loaded its albums.
        idleUntil(() -> find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith("Camera (2)")) != null);
        // The click goes to the row, the label's parent, not to the label itself.
        View cameraRow = (View) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Camera")).getParent();
        cameraRow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After the switch only the two Camera photos remain.
        idleUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals("Camera", ((TextView) albums.getChildAt(0)).getText().toString());

        // The tagged selection area marks the item; a tap on the cell itself opens the preview
        // instead, as in the next test.
        grid.getChildAt(0).findViewWithTag("select_touch_area").performClick();
        View send = find(picker, v -> v instanceof TextView && v.isShown()
                && activity.getString(R.string.album_picker_send).contentEquals(((TextView) v).getText()));
        send.performClick();
        // Processing is reported after confirm and not at once, so the test waits for its end.
        idleUntil(() -> events.contains("processed"));

        assertEquals("confirm", events.get(0));
        assertEquals(1, picked.size());
        assertEquals(AlbumMediaType.IMAGE, picked.get(0).getMediaType());
        // With the newest item first, the Camera album's first cell is media id 2.
        assertEquals("content://media/external/images/media/2", picked.get(0).getUri().toString());
        assertNull(caption);
        // the processed photo comes back with its file
        assertEquals(1, processed.size());
        assertEquals(picked.get(0).getId(), processed.get(0).getId());
        assertNotNull(processed.get(0).getMediaPath());
    }

    // WeChat style: a photo opened from the grid is picked by a tap on the preview's selection
    // mark, at the end of the preview's top bar
    @Test
    public void wechatPreviewMarkTapPicksThePhoto() throws Exception {
        ComponentActivity activity = activityWithMedia(true);
        AlbumPickerView picker = openPicker(activity, AlbumPickerStyle.LIKE_WECHAT);
        // Child 1 is a photo, since child 0, the newest item, is the video.
        grid(picker).getChildAt(1).performClick(); // a photo opens in the preview
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        WeChatPreviewHeaderView header = find(picker, v -> v instanceof WeChatPreviewHeaderView && v.isShown());
        assertTrue(header.getWidth() > 0);

        // Down and up go straight to the header at x = width - height/2, y = height/2: the middle
        // of a square as tall as the bar at its end. For example, a 1080x150 bar is touched at
        // (1005, 75).
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long t = SystemClock.uptimeMillis();
            MotionEvent e = MotionEvent.obtain(t, t, action, header.getWidth() - header.getHeight() / 2f, header.getHeight() / 2f, 0);
            header.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        TextView mark = find(header, v -> v instanceof TextView);
        // The mark shows the item's place in the selection; it is the first pick, so it shows 1.
        assertEquals("1", mark.getText().toString());
    }

    // WhatsApp style: a tap picks, send opens the caption preview, and its send hands out the
    // picked video with the caption
    @Test
    public void whatsappPickerSendsPickWithCaption() throws Exception {
        ComponentActivity activity = activityWithMedia(true);
        AlbumPickerView picker = openPicker(activity, AlbumPickerStyle.LIKE_WHATSAPP);
        RecyclerView grid = grid(picker);
        // The send icon is hidden until something is picked.
        assertNull(shownIcon(picker, R.drawable.album_picker_ic_send));

        grid.getChildAt(0).performClick(); // newest first: the video
        shadowOf(Looper.getMainLooper()).idle();
        // The pick shows the grid's send icon, which opens the caption preview instead of
        // confirming.
        shownIcon(picker, R.drawable.album_picker_ic_send).performClick();
        WhatsAppAlbumPickerPreviewView preview = find(picker, v -> v instanceof WhatsAppAlbumPickerPreviewView);
        assertEquals(View.VISIBLE, preview.getVisibility());

        EditText captionInput = find(preview, v -> v instanceof EditText);
        captionInput.setText("for class");
        // This send icon is searched only within the preview, so it is the preview's own button.
        shownIcon(preview, R.drawable.album_picker_ic_send).performClick();
        // Checked with no idle, so confirm reaches the listener during the click.
        assertEquals(1, picked.size());
        assertEquals(AlbumMediaType.VIDEO, picked.get(0).getMediaType());
        assertEquals("for class", caption);
    }

    // Without the media permission the overlay covers the grid and the permission is asked
    // for; once granted, the overlay goes on return to the window. Close cancels.
    @Test
    public void missingPermissionShowsOverlayUntilGranted() throws Exception {
        ComponentActivity activity = activityWithMedia(false);
        AlbumPickerView picker = openPicker(activity, AlbumPickerStyle.LIKE_WECHAT);
        // Idling lets the picker check the permissions, show the overlay and ask for them.
        shadowOf(Looper.getMainLooper()).idle();
        PermissionOverlayView overlay = find(picker, v -> v instanceof PermissionOverlayView);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Regaining window focus makes the picker check again. Without a grant the overlay stays;
        // after the grant, the same focus event hides it.
        picker.dispatchWindowFocusChanged(true);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        picker.dispatchWindowFocusChanged(true);
        assertEquals(View.GONE, overlay.getVisibility());

        shownIcon(picker, R.drawable.album_picker_ic_close).performClick();
        // Close gave only a cancel: no confirm and no processing.
        assertEquals(List.of("cancel"), events);
    }
}
