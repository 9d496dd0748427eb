package decoder

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Decodes only the given barcode formats (the scan screen passes QR codes and Code 128).
 */
class FormatDecoderFactory(formats: Collection<BarcodeFormat>) : DecoderFactory by DefaultDecoderFactory(formats)
