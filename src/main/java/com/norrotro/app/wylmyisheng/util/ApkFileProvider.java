package com.norrotro.app.wylmyisheng.util;

import androidx.core.content.FileProvider;

/**
 * The FileProvider under the authority "com.norrotro.app.wylmyisheng.provider" that UpdateAPKUtil's
 * installApk(Context, UpInfo) names; a provider class can be declared once, and FileProvider finds its
 * paths by one authority only.
 */
public class ApkFileProvider extends FileProvider {
}
