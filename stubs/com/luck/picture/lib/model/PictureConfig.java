// Stand-in for PictureSelector 1.x's PictureConfig (com.luck.picture.lib.model): opens the system picker (ACTION_GET_CONTENT) and returns the picked files, copied into the cache dir, to the callback.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureConfig {
    private static final PictureConfig INSTANCE = new PictureConfig();
    private static final String TAG = "picture_selector";
    private FunctionOptions options = new FunctionOptions();

    public static PictureConfig getInstance() {
        return INSTANCE;
    }

    public void init(FunctionOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    /** The picker needs an Activity to start from; any other Context is ignored. */
    public void openPhoto(Context context, OnSelectResultCallback callback) {
        if (!(context instanceof Activity)) {
            return;
        }
        PickerFragment fragment = new PickerFragment();
        fragment.options = options;
        fragment.callback = callback;
        FragmentManager fm = ((Activity) context).getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);

        void onSelectSuccess(LocalMedia media);
    }

    /** A window-less fragment that starts the system picker and receives its result. */
    public static class PickerFragment extends Fragment {
        private static final int REQUEST_PICK = 0x5e1;
        FunctionOptions options;
        OnSelectResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null || options == null) {
                return;
            }
            // The media already selected in the options are not passed on, so the picker starts
            // with nothing marked, unlike PictureSelector, which shows them as checked.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(options.type == 2 ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (options.selectMode != 2 && options.maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(intent, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK) {
                return;
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || callback == null || activity == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<LocalMedia> result = new ArrayList<>();
            // ACTION_GET_CONTENT sets no limit on the number picked, so picks beyond maxSelectNum
            // are dropped only here, after the user has chosen. PictureSelector instead stops the
            // user at the limit.
            for (int i = 0; i < uris.size() && result.size() < options.maxSelectNum; i++) {
                String path = toFilePath(activity, uris.get(i), i);
                if (path != null) {
                    result.add(new LocalMedia(path, options.type));
                }
            }
            if (result.isEmpty()) {
                return;
            }
            if (options.selectMode == 2) {
                callback.onSelectSuccess(result.get(0));
            } else {
                callback.onSelectSuccess(result);
            }
        }

        /** A file Uri gives its path; any other is copied into the cache dir so callers get a file. */
        private String toFilePath(Context context, Uri uri, int index) {
            if (uri == null) {
                return null;
            }
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            ContentResolver resolver = context.getContentResolver();
            String mime = resolver.getType(uri);
            String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            if (ext == null) {
                ext = options.type == 2 ? "mp4" : "jpg";
            }
            File out = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index + "." + ext);
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                if (in == null) {
                    return null;
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                return out.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
