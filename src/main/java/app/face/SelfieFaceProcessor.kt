/*
 * Runs ML Kit face mesh detection on input images and reports only the first detected face to the
 * supplied ResultListener. One detector, built at construction, serves every processImage call
 * until stop closes it. onResult ignores the overlay, and failures are only logged.
 */
package app.face

import android.content.Context
import android.util.Log
import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.facemesh.FaceMesh
import com.google.mlkit.vision.facemesh.FaceMeshDetection
import com.google.mlkit.vision.facemesh.FaceMeshDetector
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions

/** Detects faces and passes the first one found to the callback. */
class SelfieFaceProcessor(context: Context,private val faceCallback: ResultListener) :
  VisionProcessorBase<List<FaceMesh>>(context) {

    companion object

  private val detector: FaceMeshDetector

  init {
    val builder = FaceMeshDetectorOptions.Builder()
    builder.setUseCase(0)
    detector = FaceMeshDetection.getClient(builder.build())
  }

  override fun stop() {
    super.stop()
    // Runs after the base stop, and the detector is never reopened, so this processor cannot
    // detect again after stop.
    detector.close()
  }

  override fun processImage(image: InputImage): Task<List<FaceMesh>> {
    return detector.process(image)
  }

  override fun onResult(faces: List<FaceMesh>,graphicOverlay: GraphicOverlay) {
        // An empty list triggers no callback, and any faces after the first are dropped.
        faces.firstOrNull()?.let { face ->
            faceCallback.onResult(face)
        }
  }

  override fun logError(e: Exception) {
      Log.e("SelfieFaceProcessor", "Face detection failed $e")
  }
}
