// Stands in for the zxing scanner library's CaptureActivity. There is no camera here: the user
// types the path of an image file and taps "识别"; the code found in it (zxing core) is returned
// as the result extra "codedContent".
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    private static final String INTENT_ZXING_CONFIG = "zxingConfig";
    private static final String CODED_CONTENT = "codedContent";

    private EditText mPath;
    private ZxingConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (ZxingConfig) getIntent().getSerializableExtra(INTENT_ZXING_CONFIG);
        if (mConfig == null) {
            mConfig = new ZxingConfig();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mPath = new EditText(this);
        mPath.setHint("二维码图片路径");
        root.addView(mPath);
        Button decode = new Button(this);
        decode.setText("识别");
        decode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = decode(mPath.getText().toString().trim());
                if (text == null) {
                    Toast.makeText(CaptureActivity.this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, text));
                finish();
            }
        });
        root.addView(decode);
        setContentView(root);
    }

    private String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // Only decodeBarCode is read from the config; beep, shake, colour and full-screen settings
        // have no effect here, while the library applies them to its camera scan.
        if (!mConfig.isDecodeBarCode()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        try {
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
