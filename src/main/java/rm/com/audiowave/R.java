package rm.com.audiowave;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int animateExpansion = 0x7f040032;
        public static final int chunkHeight = 0x7f0400d2;
        public static final int chunkRadius = 0x7f0400d3;
        public static final int chunkSpacing = 0x7f0400d4;
        public static final int chunkWidth = 0x7f0400d5;
        public static final int minChunkHeight = 0x7f04031b;
        public static final int progress = 0x7f040375;
        public static final int touchable = 0x7f0404c5;
        public static final int waveColor = 0x7f04050a;

    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] AudioWaveView = {
                0x7f040032, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4,
                0x7f0400d5, 0x7f04031b, 0x7f040375, 0x7f0404c5,
                0x7f04050a
        };
        public static final int AudioWaveView_animateExpansion = 0;
        public static final int AudioWaveView_chunkHeight = 1;
        public static final int AudioWaveView_chunkRadius = 2;
        public static final int AudioWaveView_chunkSpacing = 3;
        public static final int AudioWaveView_chunkWidth = 4;
        public static final int AudioWaveView_minChunkHeight = 5;
        public static final int AudioWaveView_progress = 6;
        public static final int AudioWaveView_touchable = 7;
        public static final int AudioWaveView_waveColor = 8;

    }
}
