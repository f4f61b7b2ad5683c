/*
 * Runs PdfCore open and close work on background tasks and looks up downloaded PDFs in the local
 * download folder. Each task holds the shared lock while it calls the PdfCore singleton, so an
 * open and a close from these tasks never overlap on its state. openPdf hands its result, a
 * PdfPageInfo with path, page count and first usable page size, to AsyncTaskBase along with the
 * caller's callback and request code. getCachedFile maps a URL to a file name in the download
 * folder and returns that file only if it exists and passes the size check.
 */
package com.gardenor.basiclib.pdfcore;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.FileSizeUtils;
import com.gardenor.basiclib.logsdk.UmengEventUtil;
import com.gardenor.basiclib.util.ResourceUtil;

import java.io.File;

 public class PdfCacheHelper {
	 
	 /**
	  * Serializes every call on the PdfCore singleton made by the tasks below.
	  */
	 final static Object lock = new Object();
	 
	 /**
	  * 在后台关闭当前PDF文档
	  */
	 public static void clearCache(Activity context) {
		 new ClearCacheTask(context).execute();
	 }
	 
	 @NBSInstrumented
     private static class ClearCacheTask extends AsyncTaskBase {
		 
		 public ClearCacheTask(Activity context) {
		 	super(context);
		 }
		 
		 @Override
		 protected Void doInBackground(Void... params) {
		 	synchronized (lock) {
				PdfCore.getInstance().close();
			}
			return null;
		 }
	 }
     
     /**
      * 在后台关闭文档
      *
      * @param page 文档页码（未使用）
      */
     public static void closePage(Activity context, final int page) {
    	 new ClosePageTask(context, page).execute();
     }
     
     @NBSInstrumented
     private static class ClosePageTask extends AsyncTaskBase {
		 final int mPage;
		 public ClosePageTask(Activity context, int page) {
			 super(context);
			 this.mPage = page;
		 }
		 @Override
		 protected Void doInBackground(Void... params) {
			 synchronized (lock) {
				 PdfCore.getInstance().closeDocument(mPage);
			 }
		 	return null;
		 }
	 }
     
     /**
      * 打开PDF文档
      */
     public static void openPdf(Activity context, AsyncTaskBase.TaskCallback callback, int requestCode, final String filePath) {
    	 OpenPdfTask openPdfTask = new OpenPdfTask(context, callback, requestCode);
    	 openPdfTask.path = filePath;
    	 openPdfTask.execute();
     }
     
     @NBSInstrumented
     private static class OpenPdfTask extends AsyncTaskBase {

		 public String path;
		 public Handler handler;
		 public OpenPdfTask(Activity context, AsyncTaskBase.TaskCallback callback, int requestCode) {
			 super(context, callback, requestCode);
		 }
		 
		 @Override
		 protected PdfPageInfo doInBackground(Void... params) {
			 synchronized (lock) {
				 // pageInfo is returned even when opening fails, carrying only the path and
				 // whatever was filled before the exception.
				 PdfPageInfo pageInfo = new PdfPageInfo();
				 pageInfo.path = path;
				 try {
					 PdfCore pdfCore = PdfCore.getInstance();
					 pdfCore.open(mAppContext, path);
					 pageInfo.pageCount = pdfCore.getPageCount();
					 int index = 0;
					 // 页面尺寸无效时依次尝试后续页，最多3页
					 while (true) {
						 pdfCore.getPageCount();
						 PointF size = pdfCore.getPageSize(index);
						 pageInfo.width = (int) size.x;
						 pageInfo.height = (int) size.y;

						 // With two pages and neither size valid, index goes 0, then 1, then 2
						 // meets pageCount and the loop ends, leaving page 1's invalid size in
						 // pageInfo.
						 if(!pageInfo.isValidSize()){
							 AppLogger.logClass("get page size error:" + index + " pageNum : ," + pageInfo.pageCount);
							 index = index + 1;
							 if(index >= 3 || index >= pageInfo.pageCount){
								 break;
							 }else{
								 continue;
							 }
						 }else{
							 AppLogger.logClass("page size:" + pageInfo.width+","+pageInfo.height + "," + pageInfo.pageCount);
						 }
						 break;
					 }
				 } catch (Exception e) {
					 AppLogger.logClass("open pdf error:" + e.toString());
					 // Failures are logged and reported as a textbook load failure instead of
					 // being thrown to the caller.
					 UmengEventUtil.reportLoadTextbookFail(path);
				 }
				 return pageInfo;
			 }
		 }
	 }
     
     /**
      * 验证缓存，无效时提示重新下载
      */
     public static boolean verifyCachedFile(File cacheFile) {
     	boolean verifyResult = isValidCache(cacheFile);
		 if (!verifyResult) {
			 PromptManager.showToast(AppDeviceInfo.getAppContext(), ResourceUtil.getLocalizedString("basiclib_pdf_redown"));
		 }
     	return verifyResult;
     }
     
     public static File getCachedFile(String url) {
     	if (TextUtils.isEmpty(url)) { return null; }
     	if (isCacheEnabled()) {
     		// The name is derived from the URL by DownloadHelper and given the URL's extension,
     		// placing the file in DownloadHelper.DEFAULTPATH.
     		String targetName = DownloadHelper.parseTargetUrl(url);
     		targetName = DownloadHelper.buildTargetName(targetName);
     		targetName += "." + DownloadHelper.getUrlExtension(url);
     		File cacheFile = new File(DownloadHelper.DEFAULTPATH, targetName);
     		// A file that fails verification is deleted, a redownload toast is shown, and null is
     		// returned.
     		if (cacheFile.exists() && verifyCachedFile(cacheFile)) {
     			return cacheFile;
     		}
     	}
     	return null;
     }
     
     public static boolean isValidCache(File cacheFile) {
     	if (cacheFile == null || !cacheFile.exists()) {
     		return false;
     	}
     	double fileSize = FileSizeUtils.getFileSize(cacheFile.getAbsolutePath(), 2);
		 // A size under 11, as FileSizeUtils reports it for mode 2, counts as a broken download;
		 // deleting the file makes the next lookup miss.
		 if (fileSize < 11) {
			 cacheFile.delete();
			 return false;
		 }
		 return true;
     }
     
     private static boolean isCacheEnabled() {
     	return true;
     }
}
