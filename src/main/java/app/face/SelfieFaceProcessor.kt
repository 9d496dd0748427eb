package app.face

import android.content.Context
import android.util.Log
import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay
import re.j_2
import sg.b_2
import sg.c_2
import sg.d_2

/** Detects faces and passes the first one found to the callback. */
class SelfieFaceProcessor(context: Context,private val faceCallback: ResultListener) :
  VisionProcessorBase<List<sg.a_2>>(context) {

    companion object

  private val detector: c_2

  init {
    val builder = d_2.a_2()
    builder.b(0)
    // The detector is built once per processor and reused for every frame.
    detector = b_2.a(builder.a())
  }

  override fun stop() {
    super.stop()
    // Release the detector only after the base processor has stopped.
    detector.close()
  }

  override fun processImage(image: qg.a_2): j_2<List<sg.a_2>> {
    return detector.v(image)
  }

  override fun onResult(faces: List<sg.a_2>,graphicOverlay: GraphicOverlay) {
        // Only the first face is passed on; an empty list triggers no callback.
        faces.firstOrNull()?.let { face ->
            faceCallback.onResult(face)
        }
  }

  override fun logError(e: Exception) {
      Log.e("SelfieFaceProcessor", "Face detection failed $e")
  }
}
