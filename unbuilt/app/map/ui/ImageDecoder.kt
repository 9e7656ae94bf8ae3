// Library-internal branches of app.map.ui.ImageDecoder (iterators, identity, time source, coil requestService and BitmapFactoryDecoder.decode), cut out of src/main/java/app/map/ui/ImageDecoder.kt unchanged; not built.
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import buffer.Buffers
import buffer.SourceInputStream
import decode.BitmapFactoryDecoder
import decode.DecodeResult
import decode.ExifData
import decode.ExifInterfaceInputStream
import decode.ExifMimeTypes
import decode.ExifUtils
import decode.ResourceMetadata
import decoding.ExceptionCatchingSource
import exif.ExifInterface
import loader.ImageLoaderImpl
import request.RequestService
import size.Size
import utils.Dimensions
import kotlin.math.roundToInt

            /**
             * Branches 0 and 1 return an iterator over an array or an iterable, and branch 2
             * returns the source itself; every cast here throws ClassCastException on a source of
             * another type.
             */
            0 -> (source as Array<Any?>).iterator()
            1 -> (source as Iterable<*>).iterator()
            2 -> source
            // The time source's first reading, which is always zero.
            3 -> 0L
            /**
             * The service comes from the loader's requestServiceLazy holder and is cast to
             * RequestService on the way out.
             */
            7 -> (source as ImageLoaderImpl).requestServiceLazy.value as RequestService
            else -> {
                // One Options object serves both passes: the bounds pass fills outWidth,
                // outHeight, outMimeType and outConfig, and the steps after it set the in* fields
                // that the full decode reads.
                val options = BitmapFactory.Options()
                val decoder = source as BitmapFactoryDecoder
                // decoder.source gives both the byte stream here and, further down, the metadata
                // that selects resource density scaling.
                val imageSource = decoder.source
                // Read errors are captured here instead of escaping from inside BitmapFactory.
                // They are rethrown after each decode pass.
                val exceptionSource = ExceptionCatchingSource(imageSource.source())
                // The bounds pass, the EXIF read and the full decode all read through this one
                // buffered source, so a read error from any of them is held by exceptionSource.
                val safeSource = Buffers.buffer(exceptionSource)

                // Read only the bounds and the MIME type first.
                options.inJustDecodeBounds = true
                // peek() reads without consuming, so the full stream is still there for the real
                // decode below.
                BitmapFactory.decodeStream(SourceInputStream(safeSource.peek()), null, options)
                // A read error in the bounds pass stops the decode here, before any size or config
                // is worked out from incomplete bounds.
                exceptionSource.exception?.let { throw it }
                // The flag must be cleared before the full decode, since with it set decodeStream
                // returns only bounds and no bitmap.
                options.inJustDecodeBounds = false

                // outMimeType is null when the bounds pass could not tell the format, and policy 1
                // then skips EXIF.
                val mimeType = options.outMimeType
                // Ordinal 0 never reads EXIF. Ordinal 1 reads it only for MIME types in the
                // supported set. Ordinal 2 always reads it.
                val readExif = when (decoder.exifOrientationPolicy.ordinal) {
                    0 -> false
                    1 -> mimeType != null && ExifMimeTypes.SUPPORTED.contains(mimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifData = if (readExif) {
                    // The EXIF reader gets its own peek, so it also leaves every byte in place for
                    // the full decode.
                    val exif = ExifInterface(ExifInterfaceInputStream(SourceInputStream(safeSource.peek())))
                    val flipAttribute = exif.getExifAttribute("Orientation")
                    // A missing or unparsable orientation falls back to 1, meaning no flip and no
                    // rotation.
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            // Only NumberFormatException is turned into 1 here; any other failure
                            // from getIntValue leaves this method.
                            flipAttribute.getIntValue(exif.exifByteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored variants.
                    val flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    // The same Orientation tag is read again for the rotation; for example, 5
                    // gives flipped true above and 270 degrees below, so the bitmap is mirrored
                    // and then turned.
                    val rotationAttribute = exif.getExifAttribute("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.getIntValue(exif.exifByteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // For example, 6 gives 90, 8 gives 270 and 3 gives 180. Values 4, 5 and 7
                    // combine a rotation with the flip found above.
                    val degrees = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifData(flipped, degrees)
                } else {
                    ExifData.NONE
                }
                // A read error during the EXIF read surfaces here, before any option for the full
                // decode is set.
                exceptionSource.exception?.let { throw it }

                // The decode asks for an immutable bitmap; the flip and rotation below draw into a
                // new bitmap rather than change this one.
                options.inMutable = false
                val requestOptions = decoder.options
                val colorSpace = requestOptions.colorSpace
                // With no color space in the request, inPreferredColorSpace is left as it is and
                // the platform picks.
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = requestOptions.premultipliedAlpha

                val rotationDegrees = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                var config = requestOptions.config
                // Transformed bitmaps are drawn on a canvas, which a hardware bitmap cannot be.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    // Example: a rotated image requested as HARDWARE becomes ARGB_8888 here, and
                    // for a JPEG with allowRgb565 the next check then lowers it to RGB_565.
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so it is only chosen for JPEG.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // An image whose bounds pass reports RGBA_F16 keeps that wide format over any
                // requested config except HARDWARE, including RGB_565.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val metadata = imageSource.metadata
                val context = requestOptions.context
                val size = requestOptions.size
                // Resources at original size are scaled by the platform from the resource density
                // to the screen density, with no subsampling.
                if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    // Example: a 160 dpi resource on a 480 dpi screen is scaled by 480 / 160 = 3
                    // while it decodes.
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // BitmapFactory leaves these at 0 or -1 when the bounds pass found no size;
                    // such images go to the else branch and are decoded unsampled and unscaled.
                    if (outWidth > 0 && outHeight > 0) {
                        // For quarter turns the stored width and height swap, so sizes are
                        // compared in the displayed orientation.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = requestOptions.scale
                        // With Size.ORIGINAL the target equals the displayed source size, so both
                        // ratios give 1 and the image is decoded unsampled and unscaled.
                        val dstWidth = if (size == Size.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
                        val dstHeight = if (size == Size.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)

                        // Example: a 4000x3000 source and a 1000x1000 target give highestOneBit(4)
                        // = 4 and highestOneBit(3) = 2. Ordinal 0 takes the min (2), ordinal 1
                        // takes the max (4).
                        val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSampleSize, heightSampleSize)
                            1 -> Math.max(widthSampleSize, heightSampleSize)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When the target is larger than the source, the integer division gives 0
                        // and highestOneBit(0) is 0, so it is clamped to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize

                        // Scale the rest of the way through the densities.
                        val sample = sampleSize.toDouble()
                        // Continuing the example with sample 2: 1000 / 2000 = 0.5 and 1000 / 1500
                        // ≈ 0.667. Ordinal 0 keeps the max (0.667), ordinal 1 the min (0.5).
                        val widthPercent = dstWidth / (srcWidth / sample)
                        val heightPercent = dstHeight / (srcHeight / sample)
                        var multiplier = when (scale.ordinal) {
                            0 -> Math.max(widthPercent, heightPercent)
                            1 -> Math.min(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With inexact sizes allowed, the image is never upscaled past the sampled
                        // size.
                        if (requestOptions.allowInexactSize && multiplier > 1.0) {
                            // Example: a 100x100 source aimed at 400x400 gives sample 1 and
                            // multiplier 4.0; with allowInexactSize this drops to 1.0 and the
                            // image stays 100x100.
                            multiplier = 1.0
                        }
                        // Only an exact 1.0 turns scaling off; any other value, even one just
                        // under 1.0, keeps inScaled on.
                        val isUnscaled = multiplier == 1.0
                        options.inScaled = !isUnscaled
                        if (!isUnscaled) {
                            if (multiplier > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity. Pinning one
                                // side at Int.MAX_VALUE keeps that ratio as precise as an Int
                                // allows. For example, 0.5 gives roughly MAX / 2 over MAX.
                                options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                // Example: a multiplier of 2.0 gives inDensity of about MAX / 2,
                                // so the platform scales by MAX over MAX / 2, about 2.
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                // When shrinking the roles swap: inDensity is pinned, and the
                                // target side is MAX times the multiplier, which stays below
                                // Int.MAX_VALUE because the multiplier is under 1.
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes the source once the full decode has read it.
                var bitmap = safeSource.use {
                    // The full decode reads the unpeeked stream from its first byte, with every
                    // option set above.
                    BitmapFactory.decodeStream(SourceInputStream(it), null, options)
                }
                // Read errors from the full decode are raised before the null check, so they take
                // precedence over the generic failure below.
                exceptionSource.exception?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // The bitmap is tagged with the screen density, the same one as the resources the
                // drawable is built with.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation.
                if (isFlipped || rotationDegrees > 0) {
                    // The matrix is built as an optional mirror, then the rotation, both about the
                    // bitmap's centre, then a shift back to the origin.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        // The flip is added before the rotation, and the order matters for
                        // orientations 5 and 7, which combine both.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Example: a 400x300 bitmap turned 90 degrees about (200, 150) maps to bounds
                    // from (50, -50) to (350, 350), which the shift moves to a 300x400 output at
                    // 0,0.
                    matrix.mapRect(rect)
                    val left = rect.left
                    // Rotating a non-square bitmap about its centre moves its bounds off the
                    // origin. This shifts them back to 0,0 so nothing is drawn outside the output.
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    val outBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        // The copy keeps the decoded bitmap's config, or ARGB_8888 when that
                        // config is null.
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        // Quarter turns swap the output's width and height.
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, ExifUtils.PAINT)
                    // Only the transformed copy is returned, so the decoded original is recycled
                    // here.
                    bitmap.recycle()
                    bitmap = outBitmap
                }

                // The drawable uses the same resources whose density the bitmap was tagged with,
                // so its intrinsic size equals the bitmap's pixel size.
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true whenever the bitmap was subsampled or density-scaled.
                DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
