// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode): the scanning view. It has no camera: the
// preview area stays empty, startCamera() tells the Delegate that the camera could not be opened,
// and the view never reports a scan by itself. showScanRect() draws the scan frame. A picture can
// be handed to it with decodeQRCode(picturePath): while spotting (between startSpot() and
// stopCamera()) the code found in it is decoded through zxing core (QRCodeDecoder) and its text is
// passed to Delegate.onScanQRCodeSuccess, as a camera scan would be; a picture without a code
// reports nothing, like a camera frame without one. No XML attributes are read.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

public class QRCodeView extends FrameLayout {

    public interface Delegate {
        /** A code was read; result is its text. */
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean scanRectShown;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** There is no camera to open, which the Delegate is told. */
    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        spotting = false;
        flashlightOn = false;
    }

    public void showScanRect() {
        scanRectShown = true;
        invalidate();
    }

    /** From now on a code found is reported to the Delegate. */
    public void startSpot() {
        spotting = true;
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Reads the code in the picture file, blocking while it decodes, and reports its text to the
     * Delegate if the view is spotting.
     */
    public void decodeQRCode(String picturePath) {
        String result = QRCodeDecoder.syncDecodeQRCode(picturePath);
        if (result != null && spotting && delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!scanRectShown) {
            return;
        }
        // A centred square frame, 60% of the shorter side.
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }
}
