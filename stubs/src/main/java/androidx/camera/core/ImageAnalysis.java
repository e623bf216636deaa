// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core), which the registry here does not serve.
package androidx.camera.core;

import java.util.concurrent.Executor;

/**
 * Hands camera frames to an analyzer on the given executor.
 */
public final class ImageAnalysis extends UseCase {
    /** Frames that come while the analyzer is busy are dropped, but the newest one. */
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /** Receives each frame; it must close the frame. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public final int backpressureStrategy;
    public Executor executor;
    public Analyzer analyzer;

    private ImageAnalysis(int backpressureStrategy) {
        this.backpressureStrategy = backpressureStrategy;
    }

    /**
     * Only stores both; unlike CameraX, which hands frames to the analyzer once the use case is
     * bound, this stub never calls it.
     */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public static final class Builder {
        private int strategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            this.strategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(strategy);
        }
    }
}
