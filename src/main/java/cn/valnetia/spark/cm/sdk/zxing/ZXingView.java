/*
 * Decodes QR codes from raw camera preview frames passed in by the QrCodeView base class, using
 * one ZXing reader whose hints are set once in the constructor. Each frame is wrapped as a
 * luminance source, binarized with HybridBinarizer and decoded. The code's text is returned, or
 * null when the frame is too short or holds no readable code.
 */
package cn.valnetia.spark.cm.sdk.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Finds QR codes in preview frames with ZXing.
 */
public class ZXingView extends QrCodeView {

    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    protected synchronized String processData(byte[] data, int width, int height) {
        // Only the first width*height bytes are read, as the luminance plane, so a 640x480 frame
        // needs at least 307200 bytes.
        if (data.length < width * height) {
            return null;
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Clears the reader's per-decode state after success and failure alike, so the next
            // frame starts fresh.
            reader.reset();
        }
    }
}
