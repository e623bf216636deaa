/*
 * Uploads up to nine feedback images as one multipart POST and returns the resulting image URLs,
 * and also relays one-line text feedback. feedbackImage validates the list and resolves each path
 * or URI through readImageData. readImageData reads the whole file into memory, fills in a name
 * and MIME type, and re-encodes inputs over 1 MB with compressImage. The server reply is parsed as
 * JSON, and each result is posted through the shared main-looper handler, so callers may touch UI
 * from either callback. notifyFailure is the only route to onFail, and it drops the result when
 * the callback is null.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.fk.utils.ReasonUtils;
import com.brivatec.gremorelib.oututils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OutApiProcessor {
    /**
     * Bound to the main looper so that results from OkHttp worker threads and from the caller's
     * own thread all reach the callback on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Callers receive onSuccess with the URL list or onFail with a message, and both run on the
     * main thread.
     */
    public interface IFeedbackImageCallback {
        void onSuccess(List<String> imageUrls);

        void onFail(String errorMessage);
    }

    /**
     * Result of readImageData: the bytes to send, the name used as the multipart filename, and the
     * MIME type used as the part's content type.
     */
    public static class ImageData {
        public final byte[] bytes;
        public final String fileName;
        public final String mimeType;

        public ImageData(byte[] bytes, String fileName, String mimeType) {
            this.bytes = bytes;
            this.fileName = fileName;
            this.mimeType = mimeType;
        }
    }

    /**
     * Wraps a single path in a list. A null path still counts as one entry, so readImageData
     * returns null for it and the upload fails with a read-failure message.
     */
    public static void feedbackImage(String filePath, IFeedbackImageCallback callback) {
        ArrayList<String> filePaths = new ArrayList<>();
        filePaths.add(filePath);
        feedbackImage(filePaths, callback);
    }

    public static void feedbackImage(List<String> filePaths, IFeedbackImageCallback callback) {

        // Runs before any validation, so this flag is cleared even when the call fails at once.
        StepProcessor.setCanAwakeSplash(false);

        if (filePaths == null || filePaths.isEmpty()) {
            notifyFailure("请选择要上传的图片", callback);
            return;
        }

        // Ten paths, for example, fail here before any file is read.
        if (filePaths.size() > 9) {
            notifyFailure("单次最多上传9张图片", callback);
            return;
        }

        // readImageData needs the application's ContentResolver, so a null application aborts the
        // upload before the body is built.
        Application application = AppHelpers.application;

        if (application == null) {
            notifyFailure("Context未初始化", callback);
            return;
        }

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // A null package name or version becomes an empty string, while uuid and userid are passed
        // on exactly as returned.
        String packageName = AppUtils.getAppPackageName();
        String version = AppUtils.getAppVersionName();
        String uuid = ReasonUtils.getUUId();
        String userId = ReasonUtils.getDid();

        multipartBuilder.addFormDataPart("packagename", packageName != null ? packageName : "");
        multipartBuilder.addFormDataPart("ver", version != null ? version : "");
        multipartBuilder.addFormDataPart("uuid", uuid);
        multipartBuilder.addFormDataPart("userid", userId);

        // Files are processed in order, and the first unreadable or unsupported one aborts the
        // whole upload, so nothing is sent for the files before it either.
        for (String filePath : filePaths) {
            try {
                ImageData imgData = readImageData(application, filePath);
                if (imgData == null) {
                    notifyFailure("图片读取失败：" + filePath, callback);
                    return;
                }

                // The extension check uses the name returned by readImageData, which may already
                // have been renamed. A small a.heic is rejected here, but a decodable a.heic over
                // 1 MB comes back as a.jpg and passes.
                String lowerFileName = imgData.fileName.toLowerCase();
                if (!lowerFileName.endsWith(".jpg") && !lowerFileName.endsWith(".jpeg") &&
                        !lowerFileName.endsWith(".png") && !lowerFileName.endsWith(".gif") &&
                        !lowerFileName.endsWith(".webp") && !lowerFileName.endsWith(".bmp")) {
                    notifyFailure("仅支持 jpg/jpeg/png/gif/webp/bmp 格式的图片", callback);
                    return;
                }

                // Every image goes under the same field name files, so the server receives them as
                // a repeated form field.
                RequestBody fileBody = RequestBody.create(MediaType.parse(imgData.mimeType), imgData.bytes);
                multipartBuilder.addFormDataPart("files", imgData.fileName, fileBody);
            } catch (Exception e) {
                e.getMessage();
                notifyFailure("图片读取失败：" + e.getMessage(), callback);
                return;
            }
        }

        MultipartBody body = multipartBuilder.build();
        // Token: 10 random hex chars followed by the current time in seconds
        String randomHex = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 10);
        long time = System.currentTimeMillis() / 1000;
        String token = randomHex + time;
        Request request = new Request.Builder()
                .url(fkapi.ApiProvider.getBaseUrl() + "app/api/uploadFeedbackImage" + "?token=" + token)
                .post(body)
                .build();

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        // A new client is built for each upload, with a 15 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // enqueue returns at once, and both callbacks below run later on an OkHttp worker thread,
        // which is why every result is posted to the main handler.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.getMessage();

                notifyFailure(e.getMessage(), callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json;
                try {
                    // The body is read before the status check. A read error is routed to
                    // onFailure, so transport errors and read errors both report the exception
                    // message.
                    json = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }

                // A non-2xx response fails with the HTTP status in the message, for example
                // code=500, and its body is never parsed.
                if (!response.isSuccessful()) {
                    response.code();
                    notifyFailure("上传失败 code=" + response.code(), callback);
                    return;
                }

                AppHelpers.logTag("OutApiProcessor");

                IFeedbackImageCallback finalCallback = callback;

                Handler mainHandler = OutApiProcessor.mainHandler;
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                    // A missing retCode defaults to 0 and a missing retMsg to empty, so a reply
                    // without these fields takes the failure branch with the generic message.
                    int retCode = jsonObject.has("retCode") ? jsonObject.get("retCode").getAsInt() : 0;
                    String retMsg = jsonObject.has("retMsg") ? jsonObject.get("retMsg").getAsString() : "";

                    // Only retCode 1 counts as success. A missing data object or images array
                    // still succeeds with an empty list, so {retCode:1} yields [].
                    if (retCode == 1) {
                        List<String> imgUrls = new ArrayList<>();
                        if (jsonObject.has("data") && jsonObject.get("data").isJsonObject()) {
                            JsonObject dataObj = jsonObject.getAsJsonObject("data");
                            if (dataObj.has("images") && dataObj.get("images").isJsonArray()) {
                                JsonArray images = dataObj.getAsJsonArray("images");
                                for (int i = 0; i < images.size(); i++) {
                                    // An object or array element makes getAsString throw, which
                                    // lands in the catch below and reports a parse failure instead
                                    // of a partial list.
                                    imgUrls.add(images.get(i).getAsString());
                                }
                            }
                        }
                        imgUrls.toString();

                        if (finalCallback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    finalCallback.onSuccess(imgUrls);
                                }
                            });
                        }
                    } else {
                        // The server's message is preferred, and an empty one falls back to a
                        // generic upload-failure text.
                        String errMsg = TextUtils.isEmpty(retMsg) ? "上传失败" : retMsg;
                        notifyFailure(errMsg, finalCallback);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    notifyFailure("响应解析失败", finalCallback);
                }
            }
        });
    }

    public static ImageData readImageData(Application context, String filePathOrUri) throws IOException {
        if (TextUtils.isEmpty(filePathOrUri)) return null;

        File sourceFile = null;
        Uri contentUri = null;
        String fileName = null;
        String mimeType = null;

        if (filePathOrUri.startsWith("content://") || filePathOrUri.startsWith("file://")) {
            contentUri = Uri.parse(filePathOrUri);
        } else {
            sourceFile = new File(filePathOrUri);
            if (!sourceFile.exists() || !sourceFile.isFile()) return null;
        }

        ContentResolver cr = context.getContentResolver();

        if (contentUri != null) {
            if ("file".equals(contentUri.getScheme()) && !TextUtils.isEmpty(contentUri.getPath())) {
                sourceFile = new File(contentUri.getPath());
                if (!sourceFile.exists() || !sourceFile.isFile()) return null;
                contentUri = null;
            } else {
                // For content URIs the type comes from the resolver and the name from the
                // DISPLAY_NAME column. Query errors are swallowed and leave the name null for the
                // fallbacks below.
                mimeType = cr.getType(contentUri);
                Cursor cursor = null;
                try {
                    cursor = cr.query(contentUri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (idx >= 0) {
                            fileName = cursor.getString(idx);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
        }

        // For files the MIME type is guessed from the extension alone, with JPEG as the default,
        // so photo.heic gets image/jpeg.
        if (sourceFile != null) {
            fileName = sourceFile.getName();
            String lower = fileName.toLowerCase();
            if (lower.endsWith(".png")) mimeType = "image/png";
            else if (lower.endsWith(".webp")) mimeType = "image/webp";
            else if (lower.endsWith(".gif")) mimeType = "image/gif";
            else if (lower.endsWith(".bmp")) mimeType = "image/bmp";
            else mimeType = "image/jpeg";
        }

        // The fallbacks run in this order: a timestamped .jpg name when no name is known; an
        // extension taken from the MIME type when the name has none, so display name photo with
        // image/png becomes photo.png; and a MIME type taken from the extension when the resolver
        // gave none or a non-image type.
        if (TextUtils.isEmpty(fileName)) {
            fileName = "image_" + System.currentTimeMillis() + ".jpg";
        }
        if (!fileName.contains(".")) {
            String ext = TextUtils.isEmpty(mimeType) ? ".jpg" :
                    ("image/png".equals(mimeType) ? ".png" :
                            "image/webp".equals(mimeType) ? ".webp" :
                                    "image/gif".equals(mimeType) ? ".gif" :
                                            "image/bmp".equals(mimeType) ? ".bmp" : ".jpg");
            fileName = fileName + ext;
        }
        if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image/")) {
            String lower = fileName.toLowerCase();
            if (lower.endsWith(".png")) mimeType = "image/png";
            else if (lower.endsWith(".webp")) mimeType = "image/webp";
            else if (lower.endsWith(".gif")) mimeType = "image/gif";
            else if (lower.endsWith(".bmp")) mimeType = "image/bmp";
            else mimeType = "image/jpeg";
        }

        InputStream is = null;

        try {
            if (contentUri != null) {
                is = cr.openInputStream(contentUri);
            } else {
                is = new FileInputStream(sourceFile);
            }
            // openInputStream can yield null, and that case is treated like a missing file.
            if (is == null) return null;

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            byte[] originalBytes = bos.toByteArray();

            // Empty input is rejected, so the caller reports a read failure instead of uploading
            // an empty part.
            if (originalBytes.length == 0) return null;

            byte[] resultBytes = originalBytes;
            String resultMimeType = mimeType;
            String resultFileName = fileName;

            int maxSize = 1024 * 1024;

            // Images over 1 MB are re-encoded as JPEG
            if (originalBytes.length > maxSize) {
                // If decoding fails, compressImage returns null and the original bytes, name and
                // type are kept, so the large file uploads unchanged. On success a non-JPEG name
                // keeps its stem with .jpg, so shot.png becomes shot.jpg. The name always contains
                // a dot by this point, so lastIndexOf cannot return -1.
                byte[] compressedBytes = compressImage(originalBytes);
                if (compressedBytes != null && compressedBytes.length > 0) {
                    resultBytes = compressedBytes;
                    resultMimeType = "image/jpeg";
                    if (!fileName.toLowerCase().endsWith(".jpg") && !fileName.toLowerCase().endsWith(".jpeg")) {
                        int dotIndex = fileName.lastIndexOf('.');
                        resultFileName = fileName.substring(0, dotIndex) + ".jpg";
                    }
                }
            }

            return new ImageData(resultBytes, resultFileName, resultMimeType);
        } finally {
            // Close errors are ignored so they cannot replace the returned data or an exception
            // already in flight.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the bytes at reduced resolution, caps the longer side at 1920 px and re-encodes as
     * JPEG at quality 80. It returns null when the bytes cannot be decoded or anything throws.
     */
    public static byte[] compressImage(byte[] imageBytes) {
        final int MAX_DIMENSION = 1920;
        final int QUALITY = 80;

        Bitmap originalBitmap = null;
        Bitmap compressedBitmap = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only pass reads the dimensions without allocating pixels. Non-positive
            // sizes mean the bytes are not a decodable image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;

            if (originalWidth <= 0 || originalHeight <= 0) {
                return null;
            }

            options.inJustDecodeBounds = false;

            // The sample size is the floor of the longer side divided by 1920, so decoding already
            // shrinks large images: a 4000x3000 image gets 2 and decodes to 2000x1500.
            int scale = 1;
            int maxOriginalDimension = Math.max(originalWidth, originalHeight);
            if (maxOriginalDimension > MAX_DIMENSION) {
                scale = (int) (maxOriginalDimension / (float) MAX_DIMENSION);
            }
            options.inSampleSize = scale;

            originalBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

            if (originalBitmap == null) {
                return null;
            }

            int newWidth = originalBitmap.getWidth();
            int newHeight = originalBitmap.getHeight();

            // The decoded size can still exceed 1920, so an exact resize follows: 2000x1500 times
            // 0.96 gives 1920x1440. Images already within the limit are re-encoded at their
            // decoded size.
            int maxNewDimension = Math.max(newWidth, newHeight);
            if (maxNewDimension > MAX_DIMENSION) {
                float ratio = MAX_DIMENSION / (float) maxNewDimension;
                newWidth = (int) (newWidth * ratio);
                newHeight = (int) (newHeight * ratio);

                compressedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
            } else {
                compressedBitmap = originalBitmap;
            }

            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, baos);
            return baos.toByteArray();

        } catch (Throwable e) {
            e.getMessage();
            return null;
        } finally {
            // When no resize happened both variables refer to the same bitmap, so it is recycled
            // only once.
            if (compressedBitmap != null && compressedBitmap != originalBitmap) {
                compressedBitmap.recycle();
            }
            if (originalBitmap != null) {
                originalBitmap.recycle();
            }
        }
    }

    /**
     * Returns without doing anything when there is no callback, and otherwise posts onFail to the
     * main thread whatever thread calls it.
     */
    public static void notifyFailure(final String message, final IFeedbackImageCallback callback) {

        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(message);
            }
        });
    }

    /**
     * Joins type and message with a hash before passing them on, so type bug and message crash
     * become bug#crash.
     */
    public static void feedback(String type, String msg) {
        String data = type + "#" + msg;

        FkManager.feedbackMsg(data);
    }
}
