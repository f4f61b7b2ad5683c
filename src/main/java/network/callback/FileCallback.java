/*
 * Writes a response to a file through one FileDownloader built per callback and linked back to
 * this instance, then closes the response and returns the file. The shorter constructors pass null
 * for the directory and/or name they omit.
 */
package network.callback;

import com.gardenor.basiclib.network.convert.FileDownloader;

import java.io.File;

import okhttp3.Response;

/**
 * 描    述：文件下载回调
 */
public abstract class FileCallback extends ResponseCallback<File> {

    /** 将响应写入文件 */
    private FileDownloader downloader;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        downloader = new FileDownloader(destFileDir, destFileName);
        downloader.setCallback(this);
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File file = downloader.convertResponse(response);
        response.close();
        return file;
    }

}
