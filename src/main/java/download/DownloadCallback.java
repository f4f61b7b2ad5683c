package download;

/**
 * Receives download events. Start and success carry the download id; progress and failure do not.
 */
public interface DownloadCallback {

	/**
	 * 下载开始
	 * 
	 * @param downloadId
	 *            downloadId
	 */
	void onStart(long downloadId);

	/**
	 * 下载进度
	 * 
	 * @param nPercent
	 *            下载进度百分比
	 */
	void onProgress(int nPercent);

	/**
	 * 下载成功
	 * 
	 * @param downloadId
	 *            downloadId
	 * @param filePath
	 *            下载文件存储路径
	 */
	void onDownloaded(long downloadId, String filePath);

	/**
	 * 下载失败
	 * 
	 * @param errorCode
	 *            errorCode
	 * @param msg
	 *            异常msg
	 */
	void onFailure(String errorCode, String msg);

	/**
	 * 取消下载
	 */
	void onCancel();
}
