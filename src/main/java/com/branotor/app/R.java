package com.branotor.app;

public final class R {

    private R() {}

    public static final class color {
        private color() {}
        public static int accent         = 0x7f050019;
        public static int background     = 0x7f05001e;
        public static int primary        = 0x7f0502f1;
        public static int primary_dark   = 0x7f0502f2;
        public static int text_dark      = 0x7f050307;
        public static int text_muted     = 0x7f050308;
        public static int white          = 0x7f05030b;
    }

    public static final class drawable {
        private drawable() {}
        public static int progress_bar_horizontal = 0x7f0700e1;
    }

    public static final class id {
        private id() {}
        public static int btnRetry        = 0x7f080058;
        public static int layoutOffline   = 0x7f0800ce;
        public static int progressBar     = 0x7f080141;
        public static int swipeRefreshLayout = 0x7f080186;
        public static int webView         = 0x7f0801c4;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 0x7f0b001c;
    }

    public static final class string {
        private string() {}
        public static int app_name              = 0x7f0f001c;
        public static int btn_retry             = 0x7f0f0024;
        public static int download_started      = 0x7f0f0030;
        public static int offline_message       = 0x7f0f009d;
        public static int offline_title         = 0x7f0f009e;
        public static int press_again_to_exit   = 0x7f0f00a4;
    }

    public static final class style {
        private style() {}
        public static int Theme_StudentManagementSystem = 0x7f100274;
    }

    public static final class xml {
        private xml() {}
        public static int file_paths               = 0x7f120000;
        public static int network_security_config  = 0x7f120001;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher       = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }
}
