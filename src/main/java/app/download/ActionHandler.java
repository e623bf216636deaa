/*
 * Acts as one callback object whose role is picked by the integer kind, with the untyped fields
 * value and target holding the objects that role needs. getInstance keeps a shared kind 0 object.
 * The (Object) constructor makes a kind 9 object that gathers "name=value" strings for toString.
 * onRewardEnd opens a download when kind is 15 and follows a link for any other kind. The feed ad,
 * Retrofit and database methods each cast value or target to the type they need, so a caller must
 * build the object with matching arguments, or those casts throw ClassCastException.
 */
package app.download;

import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;



import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;
import com.dalsaza.nvjisuliulanqi.ui.DownloadAdapter;
import com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity;
import com.dalsaza.nvjisuliulanqi.ui.HomeFragment;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.MediaViewerActivity;
import com.dalsaza.nvjisuliulanqi.ui.Marker;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;
import com.brivatec.gremorelib.oututils.DebugPrint;

import config.AdSwitches;







import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import nativead.NativeAdCache;
import nativead.NativeRenderListener;



import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;



/**
 * Implementing the reward, Retrofit and feed ad listener interfaces lets one object be handed to
 * any of those APIs; which callbacks do real work depends on what kind, value and target hold.
 */
public final class ActionHandler implements IOutRewardCallback, Callback, TTAdNative.FeedAdListener {
   /**
    * volatile lets threads that skip the synchronized block in getInstance see a fully built
    * object.
    */
   public static volatile ActionHandler instance;
   /**
    * Read by onRewardEnd (15 opens a download, anything else follows a link) and by toString (only
    * 9 gives the parameter format).
    */
   public final int kind;
   /**
    * Its type depends on the role: a List for kind 9, a DownloadEntity for kind 15, a LinkItem for
    * link navigation, a Context for saveActiveTab, an IShowListener for feed ads and a String for
    * Retrofit logging.
    */
   public Object value;
   public Object target;
   /** The kind 0 store's database again, under the name TabClickListener reads; the same as target. */
   public Object database;
   
   /**
    * value and target stay null here; getInstance uses this form with kind 0.
    */
   public ActionHandler(final int kind, final int extra) {
      this.kind = kind;
   }
   
   public ActionHandler(final int kind, final Object value, final Object target) {
      this.kind = kind;
      this.value = value;
      this.target = target;
   }
   
   
   /**
    * value starts as an empty list that addParam appends to and toString joins; the class name of
    * target becomes the prefix of toString.
    */
   public ActionHandler(final Object target) {
      this.kind = 9;
      AdSwitches.check(target);
      this.target = target;
      this.value = new ArrayList<>();
   }
   
   /**
    * Same fields as the (int, Object, Object) constructor, but target comes before value and kind
    * comes last.
    */
   public ActionHandler(final Object target, final Object value, final int kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }
   
   /**
    * The first null check skips the lock once the instance exists; the second, inside the lock,
    * stops two threads that both saw null from each building one.
    */
   public static ActionHandler getInstance() {
      if (instance == null) {
         synchronized (ActionHandler.class) {
            if (instance == null) {
               instance = new ActionHandler(0, 0);
            }
         }
      }
      return instance;
   }
   
   /**
    * Formats a random long in base 36 (digits then lowercase letters), so Long.MAX_VALUE would
    * give the 13 characters "1y2p0ij32e8e7" and 35 would give "z".
    */
   public static String randomId() {
      return Long.toString(Math.abs(new Random().nextLong()), 36);
   }
   
   
   
   
   /**
    * Needs value to be the List made by the kind 9 constructor; addParam(3, "id") adds "id=3", and
    * a null value is written as "null".
    */
   public final void addParam(Object paramValue, String paramName) {
      List params = (List)this.value;
      StringBuilder builder = new StringBuilder();
      builder.append(paramName);
      builder.append("=");
      builder.append(paramValue);
      params.add(builder.toString());
   }
   
   /**
    * target must be the NovaDatabase, as it is for these data-access helpers.
    */
   public final void deleteDownload(DownloadEntity entity) {
      ((NovaDatabase)this.target).downloadDao().delete(entity);
   }
   
   public final void insertTab(TabEntity entity) {
      ((NovaDatabase)this.target).tabDao().insert(entity);
   }
   
   
   /**
    * value must be a Context here; apply() stores "active_tab_id" in the private "nova_session"
    * preferences without waiting for the write to reach disk.
    */
   public final void saveActiveTab(String tabId) {
      ((Context)this.value).getSharedPreferences("nova_session", Context.MODE_PRIVATE).edit().putString("active_tab_id", tabId).apply();
   }
   
   
   
   @Override
   public final void onError(int code, String message) {
      // Clears the same shared loading flag that onFeedAdLoad clears, so the flag is reset whether
      // the feed load fails or succeeds.
      AppHelpers.logTag("NativeShower");
      NativeAdCache.loading = false;
   }
   
   @Override
   public final void onFailure(Call call, Throwable error) {
      // getCause() may be null and is then written as "null" before the message.
      StringBuilder builder = new StringBuilder();
      builder.append("oaid = ");
      builder.append(error.getCause());
      builder.append(";");
      builder.append(error.getMessage());
      DebugPrint.d("reportSelfLog", builder.toString());
   }
   
   @Override
   public final void onFeedAdLoad(List ads) {
      NativeAdCache.loading = false;
      AppHelpers.logTag("NativeShower");
      IShowListener loadListener = (IShowListener)this.value;
      if (loadListener != null) {
         loadListener.onAdLoadEnd(true);
      }
      LinkedList cachedAds = NativeAdCache.ads;
      // Clearing before addAll leaves only the newest batch in the shared cache.
      cachedAds.clear();
      cachedAds.addAll(ads);
      FrameLayout container = (FrameLayout)this.target;
      IShowListener showListener = (IShowListener)this.value;
      // An ad is taken only when there is a container, at least one cached ad and
      // AdManager.isNormalAdOpen() is true.
      if (container != null && !cachedAds.isEmpty() && AdManager.isNormalAdOpen()) {
         // poll() takes the ad off the cache, so it is not handed out again; if that ad is not
         // express it is dropped without rendering.
         TTFeedAd ad = (TTFeedAd)cachedAds.poll();
         ad.uploadDislikeEvent("mediation_dislike_event");
         MediationNativeManager mediationManager = ad.getMediationManager();
         if (mediationManager != null && mediationManager.isExpress()) {
            ad.setExpressRenderListener(new NativeRenderListener(container, ad, showListener, 0));
            ad.render();
         }
      }
   }
   
   @Override
   public final void onResponse(Call call, Response response) {
      StringBuilder builder = new StringBuilder();
      builder.append("onResponse eventName:");
      builder.append((String)this.value);
      builder.append(",sceneName:");
      builder.append((String)this.target);
      DebugPrint.d("reportSelfLog", builder.toString());
   }
   
   @Override
   public final void onRewardEnd() {
      switch (this.kind) {
         case 15: {
            // Open a finished download once the reward ad has ended
            DownloadsActivity activity = ((DownloadAdapter)this.target).activity;
            DownloadEntity entity = (DownloadEntity)this.value;
            // An empty download is rejected before the category is checked, so no viewer or
            // external app is started for it.
            if (DownloadsActivity.isZeroLengthFile(entity)) {
               AppHelpers.showToast(activity, activity.getString(R.string.media_file_empty));
            } else {
               String cat = entity.cat;
               // Images, videos and audio are shown in the in-app viewer
               if (!"\u56fe\u7247".equals(cat) && !"\u89c6\u9891".equals(cat) && !"\u97f3\u9891".equals(cat)) {
                  AppHelpers.showToast(activity, activity.getString(R.string.dl_opening));
                  // Each successful attempt below returns; break openFailed skips every remaining
                  // attempt when the file is known to be empty, and both routes end at the failure
                  // toast.
                  openFailed: {
                     File localFile;
                     // A plain path to a file that exists has its size checked directly; otherwise
                     // a content Uri is found so its size can be queried.
                     if (!TextUtils.isEmpty(entity.localPath) && !entity.localPath.startsWith("content://")
                           && (localFile = new File(entity.localPath)).exists()) {
                        if (localFile.length() == 0L) {
                           break openFailed;
                        }
                     } else {
                        Uri sizeUri;
                        if (!TextUtils.isEmpty(entity.contentUri)) {
                           sizeUri = AppHelpers.parseUri(entity.contentUri);
                        } else if (!TextUtils.isEmpty(entity.localPath) && entity.localPath.startsWith("content://")) {
                           sizeUri = AppHelpers.parseUri(entity.localPath);
                        } else {
                           long downloadId = entity.downloadId;
                           if (downloadId > 0L) {
                              try {
                                 // "download" is the DownloadManager service name; a missing
                                 // service or any exception leaves the Uri null, so the size stays
                                 // unknown.
                                 DownloadManager downloadManager = (DownloadManager)activity.getSystemService("download");
                                 if (downloadManager != null) {
                                    sizeUri = downloadManager.getUriForDownloadedFile(downloadId);
                                 } else {
                                    sizeUri = null;
                                 }
                              } catch (Exception e) {
                                 sizeUri = null;
                              }
                           } else {
                              sizeUri = null;
                           }
                        }
                        // With no Uri the size cannot be checked, and the open attempts go ahead.
                        if (sizeUri != null) {
                           Cursor cursor = null;
                           boolean zeroSize = false;
                           try {
                              cursor = activity.getContentResolver().query(sizeUri, null, null, null, null);
                              if (cursor != null && cursor.moveToFirst()) {
                                 // A missing or null _size column, or a failed query, leaves
                                 // zeroSize false, so only a reported size of exactly 0 stops the
                                 // open.
                                 int sizeIndex = cursor.getColumnIndex("_size");
                                 if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                                    zeroSize = cursor.getLong(sizeIndex) == 0L;
                                 }
                              }
                           } catch (Exception e) {
                              // size unknown, try to open anyway
                           } finally {
                              if (cursor != null) {
                                 cursor.close();
                              }
                           }
                           if (zeroSize) {
                              break openFailed;
                           }
                        }
                     }

                     String name = entity.name;
                     String extension;
                     int dotIndex;
                     // "report.PDF" has its dot at index 6 and gives "pdf"; "archive." (dot last)
                     // and "README" (no dot) give "".
                     if (!TextUtils.isEmpty(name) && (dotIndex = name.lastIndexOf('.')) >= 0 && dotIndex != name.length() - 1) {
                        extension = name.substring(dotIndex + 1).toLowerCase(Locale.ROOT);
                     } else {
                        extension = "";
                     }

                     String mimeType;
                     // A missing extension or one MimeTypeMap does not know falls back to a type
                     // chosen by category.
                     if (extension.isEmpty() || TextUtils.isEmpty(mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))) {
                        // Fall back to a generic type for the download category
                        String category = "";
                        if (entity.cat != null) {
                           category = entity.cat;
                        }
                        switch (category) {
                           case "\u56fe\u7247":
                              mimeType = "image/*";
                              break;
                           case "\u89c6\u9891":
                              mimeType = "video/*";
                              break;
                           case "\u97f3\u9891":
                              mimeType = "audio/*";
                              break;
                           case "\u5b89\u88c5\u5305":
                              mimeType = "application/vnd.android.package-archive";
                              break;
                           case "\u538b\u7f29\u5305":
                              mimeType = "application/zip";
                              break;
                           case "\u6587\u6863":
                           default:
                              mimeType = "*/*";
                              break;
                        }
                     }

                     long managedId = entity.downloadId;
                     if (managedId > 0L) {
                        Uri downloadUri;
                        try {
                           DownloadManager downloadManager = (DownloadManager)activity.getSystemService("download");
                           if (downloadManager != null) {
                              downloadUri = downloadManager.getUriForDownloadedFile(managedId);
                           } else {
                              downloadUri = null;
                           }
                        } catch (Exception e) {
                           downloadUri = null;
                        }
                        if (downloadUri != null && AppHelpers.openUri(activity, downloadUri, mimeType)) {
                           return;
                        }
                     }

                     if (!TextUtils.isEmpty(entity.contentUri)) {
                        Uri contentUri = AppHelpers.parseUri(entity.contentUri);
                        if (contentUri != null) {
                           if ("file".equals(contentUri.getScheme())) {
                              String path = contentUri.getPath();
                              if (!TextUtils.isEmpty(path)) {
                                 File file = new File(path);
                                 if (file.exists()) {
                                    try {
                                       // The authority packageName + ".fileprovider" must match a
                                       // provider declared in the manifest, or getUriForFile
                                       // throws.
                                       contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                                    } catch (Exception e) {
                                       contentUri = null;
                                    }
                                 } else {
                                    contentUri = null;
                                 }
                              } else {
                                 contentUri = null;
                              }
                           }
                           if (contentUri != null && AppHelpers.openUri(activity, contentUri, mimeType)) {
                              return;
                           }
                        }
                     }

                     // A local path that is already a content Uri is opened as it is, without
                     // going through FileProvider.
                     if (!TextUtils.isEmpty(entity.localPath) && entity.localPath.startsWith("content://")) {
                        Uri localUri = AppHelpers.parseUri(entity.localPath);
                        if (localUri != null && AppHelpers.openUri(activity, localUri, mimeType)) {
                           return;
                        }
                     }

                     if (!TextUtils.isEmpty(entity.localPath)) {
                        File file = new File(entity.localPath);
                        if (file.exists()) {
                           try {
                              // getUriForFile throws IllegalArgumentException when the file lies
                              // outside the provider's paths; the code then goes on to the name
                              // lookup.
                              if (AppHelpers.openUri(activity, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file), mimeType)) {
                                 return;
                              }
                           } catch (IllegalArgumentException e) {
                              // file is outside the provider's paths
                           }
                        }
                     }

                     // Last resort: look the file up by name in the shared downloads
                     String displayName = entity.name;
                     Uri foundUri = null;
                     if (!TextUtils.isEmpty(displayName)) {
                        Uri collection;
                        // MediaStore.Downloads exists only from API 29; earlier versions search
                        // the general external Files collection.
                        if (Build.VERSION.SDK_INT >= 29) {
                           collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                        } else {
                           collection = MediaStore.Files.getContentUri("external");
                        }
                        Cursor cursor = null;
                        try {
                           // Matches on display name alone and uses the first row returned, so if
                           // several files share the name, the provider's row order decides which
                           // one opens.
                           cursor = activity.getContentResolver().query(collection, new String[]{"_id"}, "_display_name=?", new String[]{displayName}, null);
                           if (cursor != null && cursor.moveToFirst()) {
                              foundUri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                           }
                        } catch (Exception e) {
                           // not found in the media store
                        } finally {
                           if (cursor != null) {
                              cursor.close();
                           }
                        }
                     }
                     if (foundUri != null && AppHelpers.openUri(activity, foundUri, mimeType)) {
                        return;
                     }
                  }
                  // Reached after a zero-size break or after every open attempt has failed or had
                  // nothing to try.
                  AppHelpers.showToast(activity, activity.getString(R.string.dl_open_failed));
               } else {
                  // The viewer gets every location field (source, local path, content Uri,
                  // download id) along with name, category and size.
                  Intent intent = new Intent(activity, MediaViewerActivity.class);
                  intent.putExtra("extra_name", entity.name);
                  intent.putExtra("extra_cat", entity.cat);
                  intent.putExtra("extra_size", entity.size);
                  intent.putExtra("extra_src", entity.src);
                  intent.putExtra("extra_local", entity.localPath);
                  intent.putExtra("extra_content_uri", entity.contentUri);
                  intent.putExtra("extra_download_id", entity.downloadId);
                  activity.startActivity(intent);
               }
            }
            return;
         }
         default: {
            // Here target must be a HomeFragment and value a LinkItem; nothing happens when the
            // fragment has no listener, and the listener is assumed to be a MainActivity.
            Marker listener = ((HomeFragment)this.target).listener;
            if (listener != null) {
               String link = ((LinkItem)this.value).link;
               ((MainActivity)listener).navigateTo(link);
            }
            return;
         }
      }
   }
   
   @Override
   public final String toString() {
      // Only kind 9 objects hold the parameter list that the custom format needs.
      if (this.kind != 9) {
         return super.toString();
      } else {
         // ClassName{key=value, ...}
         StringBuilder builder = new StringBuilder(100);
         // A target of class Foo with params ["a=1", "b=2"] gives "Foo{a=1, b=2}"; an empty list
         // gives "Foo{}".
         builder.append(this.target.getClass().getSimpleName());
         builder.append('{');
         int size = ((List)this.value).size();
         
         for(int i = 0; i < size; ++i) {
            builder.append((String)((List)this.value).get(i));
            // The separator goes between items only, so none follows the last one.
            if (i < size - 1) {
               builder.append(", ");
            }
         }
         
         builder.append('}');
         return builder.toString();
      }
   }
}
