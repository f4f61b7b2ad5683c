/*
 * Shows one image URL in a full-screen dialog whose content view is padded by system-bar and
 * cutout insets. Tapping the image or the close view dismisses it. onStart marks the dialog
 * started and resets the loading and error views, onAttachedToWindow then starts a Glide load into
 * the PhotoView, and onStop cancels that load and blanks the view. The started flag and the
 * caller's visibility check together gate both the load start and each Glide callback; when the
 * check fails, dismissal is posted rather than run inline.
 */
package com.gardenor.tencentchat.customcard;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.tencentchat.R;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuikit.timcommon.component.photoview.PhotoView;

import java.util.function.BooleanSupplier;

/**
 * Full-screen, pinch-zoomable image viewer for interactive-card inline images.
 *
 * <p><b>Lifecycle:</b> the image is loaded once the dialog is attached while started. When the
 * caller-supplied visibility check fails, the dialog dismisses itself on a later message-loop turn.
 * {@link #onStop} cancels the load and clears the view so a re-show cannot expose a stale bitmap.
 */
public final class CardImageDialog extends AppCompatDialog {

  /** Image URL, fixed for the dialog's whole lifetime. */
  private final String imageUrl;

  private final PhotoView photoView;
  private final View loadingView;
  private final TextView errorView;
  private final BooleanSupplier visibilityCheck;
  /**
   * Kept as one instance so that onStop's removeCallbacks can find and drop the same Runnable that
   * isActive posted.
   */
  private final Runnable dismissAction = this::dismiss;
  /**
   * True only between onStart and onStop; read by isActive and dismissIfInactive.
   */
  private boolean started;
  /**
   * Set when a load starts and nulled in onStop, so clear is only called for a load this dialog
   * started.
   */
  private RequestManager requestManager;

  public CardImageDialog(@NonNull Activity activity,
      @NonNull String url,
      @NonNull BooleanSupplier isMediaVisible) {
    super(activity, R.style.TencentChatCardMediaDialog);
    imageUrl = url;
    visibilityCheck = isMediaVisible;
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.tencent_chat_card_image_dialog);
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.tencent_card_image_content),
        (view, windowInsets) -> applyInsets(view, windowInsets));
    photoView = findViewById(R.id.tencent_card_image_photo);
    photoView.setContentDescription(TUIKitI18n.get("picture_extra"));
    photoView.setOnClickListener(view -> dismiss());
    loadingView = findViewById(R.id.tencent_card_image_loading);
    errorView = findViewById(R.id.tencent_card_image_error);
    errorView.setText(ResourceUtil.getLocalizedString("media_load_fail_try_again"));
    findViewById(R.id.tencent_card_image_close)
        .setOnClickListener(view -> dismiss());
  }

  private static WindowInsetsCompat applyInsets(
      View view, WindowInsetsCompat windowInsets) {
    Insets systemInsets =
        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()
            | WindowInsetsCompat.Type.displayCutout());
    // Pads the content root so it stays clear of system bars and cutouts; the insets are returned
    // unconsumed so child views still receive them.
    view.setPadding(
        systemInsets.left,
        systemInsets.top,
        systemInsets.right,
        systemInsets.bottom);
    return windowInsets;
  }

  @Override
  protected void onStart() {
    super.onStart();
    started = true;
    Window window = getWindow();
    if (window != null) {
      // Applied on every start so the window fills the screen; resetting the loading and error
      // views here means a re-show begins in the loading state.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    loadingView.setVisibility(View.VISIBLE);
    errorView.setVisibility(View.GONE);
  }

  @Override
  protected void onStop() {
    started = false;
    // Drops a dismissal posted by isActive that has not run yet.
    photoView.removeCallbacks(dismissAction);
    if (requestManager != null) {
      requestManager.clear(photoView);
    }
    requestManager = null;
    photoView.setImageDrawable(null);
    super.onStop();
  }

  private boolean isActive() {
    if (!started) {
      return false;
    }
    if (visibilityCheck.getAsBoolean()) {
      return true;
    }
    // Dismissal runs on a later message-loop turn through the photo view, not inside the attach or
    // Glide callback that asked; the caller still gets false and stops its work.
    photoView.post(dismissAction);
    return false;
  }

  /**
   * Unlike isActive, dismisses at once, for callers that want to close the viewer when it is
   * stopped or its media is no longer visible.
   */
  public void dismissIfInactive() {
    if (!started || !visibilityCheck.getAsBoolean()) {
      dismiss();
    }
  }

  /**
   * Starts loading the image once attached, if the dialog is started and the media is still
   * visible.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isActive()) {
      return;
    }
    RequestManager manager = Glide.with(photoView);
    requestManager = manager;
    RequestBuilder<Drawable> request = manager.
        load(imageUrl).fitCenter();
    request.listener(
        new RequestListener<Drawable>() {
          @Override
          public boolean onResourceReady(Drawable drawable, Object model,
              Target<Drawable> target,
              DataSource dataSource,
              boolean isFirstResource) {
            // Returning true tells Glide the result was handled, so the drawable is not put into
            // the view of an inactive dialog; returning false lets Glide display it.
            if (!isActive()) {
              return true;
            }
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException glideException, Object model,
              Target<Drawable> target,
              boolean isFirstResource) {
            if (!isActive()) {
              return true;
            }
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            return true; // already handled; suppress Glide's error drawable
          }
        }).into(photoView);
  }
}
