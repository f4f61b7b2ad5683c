package imagecrop

import app.imagecrop.CropChange

interface CropControlListener {
    /** change is null when the session ends without a new crop state. */
    fun onCropSessionFinished(change: CropChange?)
}
