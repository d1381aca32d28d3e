/*
 * Builds a Uri for a file: a FileProvider content URI on Android 7.0 and later, a plain file URI
 * on earlier versions, logging its path.
 */
package a;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUris {
    /**
     * 获取文件的uri
     * @return uri
     */
    public static Uri getUri(Context context, File file){
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = getProviderUri(context,file); //提供者的uri
        }else{
            uri = Uri.fromFile(file);
        }

        Log.d("TAG","uri path:"+uri.getPath());
        return uri;
    }

    //Android 7.0使用FileProvider
    public static Uri getProviderUri(Context context, File file){
        // The authority must match a declared provider, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context,context.getPackageName() + ".android7.fileprovider",file);
    }
}
