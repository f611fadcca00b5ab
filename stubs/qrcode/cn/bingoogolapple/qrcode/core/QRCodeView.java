/*
 * Stand-in for BGAQRCode's QRCodeView. The real view drives the camera (a device) and scans its
 * frames; here it is a plain empty view that accepts the same calls and scans nothing, so screens
 * using it can run. Decoding of image files is real: see zxing.QRCodeDecoder.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is scanned, so the delegate is never called. */
    public void setDelegate(Delegate delegate) {
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void showScanRect() {
    }

    public void startSpot() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
