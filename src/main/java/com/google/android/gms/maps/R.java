package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130903224;
        public static final int backgroundColor = 2130903246;
        public static final int cameraBearing = 2130903324;
        public static final int cameraMaxZoomPreference = 2130903325;
        public static final int cameraMinZoomPreference = 2130903326;
        public static final int cameraTargetLat = 2130903327;
        public static final int cameraTargetLng = 2130903328;
        public static final int cameraTilt = 2130903329;
        public static final int cameraZoom = 2130903330;
        public static final int latLngBoundsNorthEastLatitude = 2130903831;
        public static final int latLngBoundsNorthEastLongitude = 2130903832;
        public static final int latLngBoundsSouthWestLatitude = 2130903833;
        public static final int latLngBoundsSouthWestLongitude = 2130903834;
        public static final int liteMode = 2130903940;
        public static final int mapId = 2130903951;
        public static final int mapType = 2130903952;
        public static final int uiCompass = 2130904460;
        public static final int uiMapToolbar = 2130904461;
        public static final int uiRotateGestures = 2130904462;
        public static final int uiScrollGestures = 2130904463;
        public static final int uiScrollGesturesDuringRotateOrZoom = 2130904464;
        public static final int uiTiltGestures = 2130904465;
        public static final int uiZoomControls = 2130904466;
        public static final int uiZoomGestures = 2130904467;
        public static final int useViewLifecycle = 2130904471;
        public static final int zOrderOnTop = 2130904510;

        private attr() {
        }
    }

    public static final class id {
        public static final int hybrid = 0x7f08016c;
        public static final int none = 0x7f080227;
        public static final int normal = 0x7f080228;
        public static final int satellite = 0x7f08028d;
        public static final int terrain = 0x7f0802f5;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] MapAttrs = new int[]{
            2130903224, 2130903246, 2130903324, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329,
            2130903330, 2130903831, 2130903832, 2130903833, 2130903834, 2130903940, 2130903951, 2130903952,
            2130904460, 2130904461, 2130904462, 2130904463, 2130904464, 2130904465, 2130904466, 2130904467,
            2130904471, 2130904510
        };
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;

        private styleable() {
        }
    }
}
