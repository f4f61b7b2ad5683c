/*
 * Context extensions that each start one viewer activity, passing a title, an id and a media URL
 * as string extras, plus a downloadable flag for pictures and PDFs. The extra keys are plain
 * literals and must match the keys the receiving activities read.
 */
package app.viewer

import android.content.Context
import android.content.Intent

import com.gardenor.account.cyvenix.detail.CyveNixDetailActivity
import com.gardenor.account.cyvenix.viewer.audio.AudioViewerActivity
import com.gardenor.account.cyvenix.viewer.pdf.PDFViewerActivity
import com.gardenor.account.cyvenix.viewer.picture.PictureViewerActivity
import com.gardenor.account.cyvenix.viewer.video.VideoViewerActivity

fun Context.showPictureViewer(title: String, id: String, pictureUrl: String, downloadable: Boolean) {
    startActivity(Intent(this, PictureViewerActivity::class.java).apply {
        putExtra("title", title)
        putExtra("id", id)
        putExtra("pictureUrl", pictureUrl)
        putExtra("downloadable", downloadable)
    })
}

fun Context.showCyveNixDetail(title: String, id: String) {
    startActivity(Intent(this, CyveNixDetailActivity::class.java).apply {
        putExtra("title", title)
        // Unlike the other launchers, this one stores the id under "giftId" instead of "id".
        putExtra("giftId", id)
    })
}

fun Context.showVideoViewer(title: String, id: String, videoUrl: String) {
    startActivity(Intent(this, VideoViewerActivity::class.java).apply {
        putExtra("title", title)
        putExtra("id", id)
        putExtra("videoUrl", videoUrl)
    })
}

fun Context.showAudioViewer(title: String, id: String, audioUrl: String) {
    startActivity(Intent(this, AudioViewerActivity::class.java).apply {
        putExtra("title", title)
        putExtra("id", id)
        putExtra("audioUrl", audioUrl)
    })
}

fun Context.showPdfViewer(title: String, id: String, pdfUrl: String, downloadable: Boolean) {
    startActivity(Intent(this, PDFViewerActivity::class.java).apply {
        putExtra("title", title)
        putExtra("id", id)
        putExtra("pdfUrl", pdfUrl)
        putExtra("downloadable", downloadable)
    })
}
