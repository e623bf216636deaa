// Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning): decoding is handed to ZXing core.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Gives barcode scanners that read a bitmap image or the luminance plane of a camera frame.
 */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                try {
                    // Decodes on the calling thread and returns a task that is already finished;
                    // ML Kit runs detection in the background and completes the task later.
                    return Tasks.forResult(decode(image));
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public void close() {
            }
        };
    }

    /** Decodes the image; a missing code is an empty list, as ML Kit reports it. */
    static List<Barcode> decode(InputImage image) {
        LuminanceSource source;
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
        } else {
            // A camera frame (YUV_420_888): plane 0 is the luminance, row by row.
            Image.Plane luma = image.getMediaImage().getPlanes()[0];
            ByteBuffer buffer = luma.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            source = new PlanarYUVLuminanceSource(data, luma.getRowStride(), image.getHeight(),
                    0, 0, image.getWidth(), image.getHeight(), false);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            // Only one code is reported, with its text alone; ML Kit lists every code it finds in
            // the image.
            return Collections.singletonList(new Barcode(result.getText()));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
