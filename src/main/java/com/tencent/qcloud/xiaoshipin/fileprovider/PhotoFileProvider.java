/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.tencent.qcloud.xiaoshipin.fileprovider;

import androidx.core.content.FileProvider;

public class PhotoFileProvider extends FileProvider {
}
