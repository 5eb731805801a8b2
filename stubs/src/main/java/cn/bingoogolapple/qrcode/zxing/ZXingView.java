// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode): the zxing flavour of the scanning view, the
// class a layout names. It is the QRCodeView as it is (see there: no camera, pictures decoded
// through zxing core).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
