package com.google.zxing.a;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

public final class a_2
{
    /**
     * Renders contents as a QR code BitMatrix scaled to fill at least width x height. Hints may
     * set the error correction level and the margin.
     */
    public BitMatrix a(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty())
        {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE)
        {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed and yields the smallest size that fits the code plus its margin.
        if (width < 0 || height < 0)
        {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        // These defaults apply when hints are null or lack the key: level L and a margin of 4
        // modules.
        ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
        int margin = 4;
        if (hints != null)
        {
            EncodeHintType errcorrec = EncodeHintType.ERROR_CORRECTION;
            if (hints.containsKey(errcorrec))
            {
                // The hint's string form must exactly match an enum constant name, or valueOf
                // throws IllegalArgumentException.
                level = ErrorCorrectionLevel.valueOf(hints.get(errcorrec).toString());
            }
            EncodeHintType key = EncodeHintType.MARGIN;
            if (hints.containsKey(key))
            {
                // A margin hint that is not an integer throws NumberFormatException.
                margin = Integer.parseInt(hints.get(key).toString());
            }
        }

        QRCode code = Encoder.encode(contents, level, hints);
        return b(code, width, height, margin);
    }

    private static BitMatrix b(QRCode code, int maxWidth, int maxHeight, int margin) {
        ByteMatrix input = code.getMatrix();
        if (input == null)
        {
            throw new IllegalStateException();
        }

        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // The margin is added on both sides, so 21 modules with margin 4 gives 29.
        int qrWidth = inputWidth + (margin << 1);
        int qrHeight = inputHeight + (margin << 1);
        // The output never shrinks below the code plus margin, so multiple is at least 1.
        int outputWidth = Math.max(maxWidth, qrWidth);
        int outputHeight = Math.max(maxHeight, qrHeight);

        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
        // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
        // handle all the padding from 100x100 (the actual QR) up to 200x160.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        // An odd amount of leftover space is floored, so the extra pixel lands on the right or
        // bottom.
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; ++inputY, outputY += multiple)
        {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; ++inputX, outputX += multiple) {
                // Only cells equal to 1 are painted; every other pixel stays unset.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }
}
