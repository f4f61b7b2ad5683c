/*
 * Keeps a single PDF document open through PdfiumCore in a process-wide singleton. open loads a
 * file read-only and caches its page count. getPageSize and renderPage first open the requested
 * page, clamped into range, which also updates the cached width and height. close and
 * closeDocument release the document and reset all state so the next open starts fresh. Only
 * getInstance locks; PdfCacheHelper serializes its own calls with a separate lock.
 */
package com.gardenor.basiclib.pdfcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.gardenor.basiclib.common.utils.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;

public final class PdfCore {

	/**
	 * Volatile so the double-checked locking in getInstance publishes a fully built instance.
	 */
	private volatile static PdfCore instance;
	
	/**
	 * -1 marks no open page and no cached count; close restores these values.
	 */
	private int currentPage = -1;
	private int pageCount = -1;
	private float pageWidth;
	private float pageHeight;
	
	private boolean opened;
	private String filePath;
	private PdfiumCore pdfiumCore;
	private PdfDocument pdfDocument;

	public static PdfCore getInstance() {
		if (null == instance) {
			synchronized (PdfCore.class) {
				if (null == instance) {
					instance = new PdfCore();
				}
			}
		}
		return instance;
	}
	
	private PdfCore() { }
	
	private void openPage(int pageIndex) {
		if (!opened) return;
		
		// Clamps the index into range: with 5 pages, 7 becomes 4 and -1 becomes 0.
		if (pageIndex > pageCount - 1) {
			pageIndex = pageCount - 1;
		}else if (pageIndex < 0) {
			pageIndex = 0;
		}
		
		currentPage = pageIndex;
		pdfiumCore.openPage(pdfDocument, pageIndex);
		pageWidth = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex);
		pageHeight = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex);
	}

	/**
	 * 获取PDF文档页数
	 */
	public int getPageCount() {
		// The count is queried once per opened document; a count of 0 from a missing document is
		// cached too, until close resets it to -1.
		if (pageCount < 0) {
			pageCount = queryPageCount();
		}
		return pageCount;
	}
	
	private int queryPageCount() {
		int count = 0;
		if (pdfiumCore != null && pdfDocument != null) {
			count = pdfiumCore.getPageCount(pdfDocument);
		}
		return count;
	}

	/**
	 * 关闭文档（pageIndex未使用）
	 */
	public void closeDocument(int pageIndex) {
		if (pdfDocument != null && pdfiumCore != null) {
			// Nulling pdfDocument here keeps close from closing the same document a second time.
			pdfiumCore.closeDocument(pdfDocument);
			pdfDocument = null;
		}
		close();
	}

	/**
	 * 渲染PDF文档页码
	 * @param pageIndex 页码
	 * @param bitmap 位图
	 * @param width 整页宽度
	 * @param height 整页高度
	 * @param startX 渲染起始X位置
	 * @param startY 渲染起始Y位置
	 * @param drawSizeX 渲染宽度
	 * @param drawSizeY 渲染高度
	 */
	public void renderPage(int pageIndex, Bitmap bitmap, int width, int height,
						   int startX, int startY, int drawSizeX, int drawSizeY) {
		try {
			// Opening the page first refreshes the page state; any failure while rendering is
			// logged and swallowed.
			openPage(pageIndex);
			pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageIndex, 0, 0, width, height);
		} catch (Exception e) {
			AppLogger.logClass("pdf drawpage :" + e.getMessage());
		}
	}

	/**
	 * 获取PDF文档页面尺寸
	 */
	public PointF getPageSize(int pageIndex) {
		openPage(pageIndex);
		return new PointF(pageWidth, pageHeight);
	}
	
	/**
	 * 是否已经打开了指定的文件
	 */
	public boolean isOpenFile(String filePath) {
		return opened && TextUtils.equals(this.filePath, filePath);
	}

	/**
	 * 是否处于打开状态
	 */
	public boolean isOpen() {
		return opened;
	}

	/**
	 * 关闭
	 */
	public void close() {
		// The native document is closed only while opened, but the fields are reset either way.
		if (opened) {
			if (pdfiumCore != null && pdfDocument != null) {
				pdfiumCore.closeDocument(pdfDocument);
			}
		}

		currentPage = -1;
		pageCount = -1;
		pageWidth = 0;
		pageHeight = 0;
		
		opened = false;
		pdfiumCore = null;
		pdfDocument = null;
		filePath = null;
	}

	/**
	 * 打开
	 */
	public void open(Context context, String filePath) throws Exception {
		// A null context returns without opening anything or throwing.
		if (null == context) {
			return;
		}

		File file = new File(filePath);
		// The missing-file check runs before close, so a document that is already open stays open.
		if (!file.exists()) {
			throw new FileNotFoundException("file is not exist");
		}
		
		// Reopening the file already open does nothing and keeps its cached page state.
		if (opened && TextUtils.equals(filePath, this.filePath)) {
			return;
		}
		
		close(); // closes another open document and resets its page count and sizes
		this.filePath = filePath;
		 
		ParcelFileDescriptor descriptor = null;
		try {
			descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
			pdfiumCore = new PdfiumCore(context);
			pdfDocument = pdfiumCore.newDocument(descriptor);
			opened = true;

			getPageCount(); // 预先读取页数
		} catch (Exception e) {
			// The descriptor is closed here only if no document was created from it; the original
			// failure is replaced by a generic exception.
			if (descriptor != null && pdfDocument == null) {
				try {
					descriptor.close();
				} catch (Exception ignored) {
				}
			}
			throw new Exception("open pdf file failed!");
		}
	}
}
