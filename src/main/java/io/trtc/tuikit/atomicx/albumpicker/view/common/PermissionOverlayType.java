/*
 * Pairs each permission overlay kind (media, storage and camera) with the string resource IDs for
 * its title and its description. The getters read these IDs back.
 */
package io.trtc.tuikit.atomicx.albumpicker.view.common;

import io.trtc.tuikit.atomicx.albumpicker.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PermissionOverlayType {
    MEDIA(R.string.album_picker_permission_media_title, R.string.album_picker_permission_media_description),
    STORAGE(R.string.album_picker_permission_storage_title, R.string.album_picker_permission_storage_description),
    CAMERA(R.string.album_picker_permission_camera_title, R.string.album_picker_permission_camera_description);

    private static final EnumEntries<PermissionOverlayType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleRes;
    private final int descriptionRes;

    /**
     * Copies the R.string values when this enum class initializes. Those R fields are not final,
     * so a later reassignment of them would not reach constants that are already built.
     */
    PermissionOverlayType(int titleRes, int descriptionRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    @NotNull
    public static EnumEntries<PermissionOverlayType> getEntries() {
        return ENTRIES;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getDescriptionRes() {
        return descriptionRes;
    }
}
