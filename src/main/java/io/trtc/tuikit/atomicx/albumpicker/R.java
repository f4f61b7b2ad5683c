package io.trtc.tuikit.atomicx.albumpicker;

/**
 * Resource IDs for the Album Picker module.
 */
public final class R {
    private R() { }

    public static final class drawable {
        private drawable() { }
        public static int album_picker_ic_back = 2131230901;
        public static int album_picker_ic_close = 2131230904;
        public static int album_picker_ic_camera = 2131230902;
        public static int album_picker_ic_folder = 2131230918;
        public static int album_picker_ic_add_media = 2131230899;
        public static int album_picker_ic_done = 2131230905;
        public static int album_picker_ic_send = 2131230922;
        public static int album_picker_ic_warning = 2131230925;
        public static int album_picker_ic_settings = 2131230923;
        public static int album_picker_bg_rounded_pill = 2131230898;
    }

    public static final class string {
        private string() { }
        public static int album_picker_i_know = 2132018101;
        public static int album_picker_go_to_settings = 2132018100;
        public static int album_picker_permission_media_title = 2132018108;
        public static int album_picker_permission_media_description = 2132018107;
        public static int album_picker_permission_storage_title = 2132018110;
        public static int album_picker_permission_storage_description = 2132018109;
        public static int album_picker_permission_camera_title = 2132018106;
        public static int album_picker_permission_camera_description = 2132018105;
        public static int album_picker_file_size_exceeded = 2132018099;
        public static int album_picker_video_duration_exceeded = 2132018120;
        public static int album_picker_all_media = 2132018093;
        public static int album_picker_all_videos = 2132018095;
        public static int album_picker_all_photos = 2132018094;
        public static int album_picker_send = 2132018116;
        public static int album_picker_record_video = 2132018112;
        public static int album_picker_take_photo = 2132018117;
        public static int album_picker_select_more_photos = 2132018115;
        public static int album_picker_total_size = 2132018119;
        public static int album_picker_edit = 2132018098;
        public static int album_picker_preview = 2132018111;
        public static int album_picker_select = 2132018114;
        public static int album_picker_original = 2132018103;
        public static int album_picker_add_caption = 2132018092;
        public static int album_picker_original_oversized_blocked = 2132018104;
        public static int album_picker_max_selection_exceeded = 2132018102;
    }

    public static final class dimen {
        private dimen() { }
        public static int spacing_2 = 2131167002;
        public static int spacing_4 = 2131167006;
        public static int spacing_6 = 2131167009;
        public static int spacing_8 = 2131167011;
        public static int spacing_10 = 2131166999;
        public static int spacing_12 = 2131167000;
        public static int spacing_16 = 2131167001;
        public static int spacing_24 = 2131167004;
    }

    public static final class style {
        private style() { }
        public static int Theme_AlbumPicker = 2132083352;
        public static int Theme_AlbumPicker_Transparent = 2132083353;
    }

    public static final class xml {
        private xml() { }
        public static int album_picker_file_paths = 2132213760;
    }
}
