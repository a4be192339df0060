/*
 * Shows a QR code for a fixed text and lets the user save it with a long press. It does not depend
 * on any host activity, and its payload has no ID, prefix, Base64 step or emptiness check.
 * initView binds the views and installs the save handler when the view is created. initData
 * renders a 400 by 400 code with a bundled logo each time the fragment resumes. The bitmap field
 * links generation to saving.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.qrfragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.utils.ImgUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.IOException;
import java.io.InputStream;

public class FragmentQR3 extends BaseFragment {

    private TextView mQrTextview3;
    private ImageView mQrImg3;
    /**
     * Stays null until the first successful generation, so a long press before then is not
     * consumed.
     */
    Bitmap bitmap1 = null;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_qr3;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        return mRootView;
    }

    private void initData() {
        // The constant is encoded as it stands, without the Base64 wrapping the ID-based fragments
        // use.
        String strBasetravelID64 = "http://www.travelapp.example/";
        try (InputStream logo = getClass().getResourceAsStream("/res/drawable/tongxinga.png")) {
            Bitmap bitmap11 = BitmapFactory.decodeStream(logo);
            bitmap1 = CodeCreator.createQRCode(strBasetravelID64, 400, 400, bitmap11);
            if (bitmap1 != null) {
                mQrImg3.setImageBitmap(bitmap1);
            }
        } catch (WriterException | IOException e) {
            // On failure, only the stack trace is printed and any earlier bitmap stays in place.
            e.printStackTrace();
        }

    }

    private void initView() {
        mQrTextview3 = (TextView) mRootView.findViewById(R.id.qr_textview3);
        mQrImg3 = (ImageView) mRootView.findViewById(R.id.qr_img3);
        mQrImg3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bitmap1 != null) {
                    ImgUtils.saveImageToGallery(getContext(), bitmap1);
                    Toast.makeText(getContext(), "图片保存成功！", Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The code is rebuilt on every resume, after onCreateView has bound mQrImg3.
        initData();

    }
}
