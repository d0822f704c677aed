/*
 * Renders text as a QR code bitmap with high error correction and UTF-8 text. It then crops the
 * white margin the encoder adds, so only a small quiet zone remains.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码生成以及帮助工具类
 */

public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int codePxSize) throws Exception {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置二维码容错率
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

        BitMatrix matrix = new MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE, codePxSize, codePxSize,
                hints);

        //压缩
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int _1stIndex = 0;
        // Rows of white kept above the first dark module.
        int BORDER_SIZE = 4;
        //搜索图像中的第一个黑色像素出现的地方，直到得到正的偏移量
        for(int y=0;y<height;y++) {
            for(int x=0;x<width;x++) {
                // The first dark pixel found in a row sets the crop offset to that row minus 4;
                // the outer loop stops once the offset is positive.
                if (matrix.get(x, y)) {
                    _1stIndex = y - BORDER_SIZE;
                    break;
                }
            }
            if (_1stIndex > 0) {
                break;
            }
        }

        //移除矩阵边框
        int nWidth = width - _1stIndex * 2;
        // The same offset is cut from every side. A 400 by 400 matrix whose first dark row is 40
        // loses 36 px per side and becomes 328 by 328.
        int nHeight = height - _1stIndex * 2;
        int[] pixels = new int[nWidth*nHeight];
        for(int y=0; y<nHeight; y++) {
            for(int x=0; x<nWidth; x++) {
                if(matrix.get(x + _1stIndex, y + _1stIndex)) {
                    // Opaque black for dark modules and opaque white otherwise, stored row-major
                    // with stride nWidth.
                    pixels[y*nWidth+x] = 0xFF000000;
                } else {
                    pixels[y*nWidth+x] = 0xFFFFFFFF;
                }
            }
        }

        //创建结果位图
        Bitmap bitmap = Bitmap.createBitmap(nWidth, nHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, nWidth, 0, 0, nWidth, nHeight);

        return bitmap;
    }

}
