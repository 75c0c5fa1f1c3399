/*
 * Makes PNG pictures on disk and feeds them to the scan screen as if picked from the gallery: scan
 * checks the pick request, hands the file back as its result, expects the screen to finish with
 * RESULT_OK and returns the result extras. A decoded code gives result_type 1 with its text; a
 * picture with no code gives result_type 2.
 */
package com.mall.gooddynamicmall.homemaininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.movement.ui.SweepTheYardActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The scan screen reads a QR code from a picture the user picks and answers its text. */
public class SweepTheYardActivityTest extends HomeTabsTest {

    /** Picks the picture and answers the screen's result extras. */
    private static Intent scan(File picture) {
        SweepTheYardActivity activity = Robolectric.buildActivity(SweepTheYardActivity.class).setup().get();
        click(activity, R.id.but_select_picture);
        // The select button must start a gallery pick of external images.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Hands the picture's file Uri back as the picked result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    /** A PNG of width × width pixels: the QR code of text, or plain white when text is null. */
    private File png(String text, int width) throws Exception {
        // A new BitMatrix has no bits set, so the null case yields an all-white picture.
        BitMatrix matrix = text == null ? new BitMatrix(width)
                : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, width);
        BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become black pixels and unset ones white.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = temp.newFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void decodesTheQrCodeOfThePickedPicture() throws Exception {
        Intent result = scan(png("PAY13800000003", 300));
        // A default of 0 makes a missing extra fail.
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("PAY13800000003", result.getStringExtra("result_string"));
    }

    @Test
    public void aPictureWithoutACodeFails() throws Exception {
        // Even with no code found, scan still requires the screen to finish with RESULT_OK.
        assertEquals(2, scan(png(null, 300)).getIntExtra("result_type", 0));
    }
}
