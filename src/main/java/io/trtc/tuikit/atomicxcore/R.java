package io.trtc.tuikit.atomicxcore;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int viewType = 2130970697;

        private attr() {
        }
    }

    public static final class id {
        public static int playView = 2131430903;
        public static int pushView = 2131430989;

        private id() {
        }
    }

    public static final class styleable {

        public static int LiveCoreView_viewType = 0;
        public static int[] LiveCoreView = {2130970697};

        private styleable() {
        }
    }
}
