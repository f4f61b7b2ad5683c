/*
 * Writes the response body to a file through a FileConvert and returns that File. The converter is
 * created once per callback, is given this callback, and is reused by every parse call. The
 * no-argument and one-argument constructors pass null for the missing directory and name.
 */
package app.net.callback;

import com.gardenor.raccoon.common.net.convert.FileConvert;

import java.io.File;

import okhttp3.Response;

public abstract class FileCallback extends ResponseCallback<File> {
    private FileConvert converter;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String fileName) {
        this(null, fileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        converter = new FileConvert(destFileDir, destFileName);
        converter.setCallback(this);
    }

    @Override
    public File parse(Response rawResponse) throws Exception {
        File file = converter.convert(rawResponse);
        rawResponse.close();
        return file;
    }
}
