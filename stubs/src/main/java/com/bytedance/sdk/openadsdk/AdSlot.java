// Stand-in for Pangle/CSJ SDK (com.bytedance.sdk.openadsdk): ad request description.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int orientation;
    public int imageWidth;
    public int imageHeight;
    public int adCount;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
