/*
 * Stand-in for BGAQRCode's QRCodeDecoder: reads an image file (scaled down when large) and decodes
 * the QR code in it with com.google.zxing:core (UTF-8, try harder, then the inverted image).
 */
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class QRCodeDecoder {

    /** The text of the QR code in the image at picturePath, or null if there is none. */
    public static String syncDecodeQRCode(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        Bitmap bitmap = decodeAbleBitmap(picturePath);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source.invert())), hints);
                return result.getText();
            } catch (Exception e2) {
                return null;
            }
        }
    }

    /** The image, scaled down by a power of two to about 400 pixels on its longer side. */
    private static Bitmap decodeAbleBitmap(String picturePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(picturePath)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sampleSize = Math.max(options.outWidth, options.outHeight) / 400;
            options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(sampleSize, 1);
            try (InputStream in = new FileInputStream(picturePath)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
