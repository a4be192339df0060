/*
 * Shows a QR code for the travel ID supplied by the host QRActivity and saves it to the gallery on
 * a long press. onAttach reads the ID before any view exists. onCreateView inflates the layout and
 * runs initView before initData, because initData draws into the ImageView that initView looks up.
 * initData turns the ID into a Base64 payload and renders a 400 by 400 code with a bundled logo.
 * The resulting bitmap is stored in a field that the long-click handler reads, and it is generated
 * once per view creation.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.qrfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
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
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.QRActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.IOException;
import java.io.InputStream;

public class FragmentQR1 extends BaseFragment {
    private TextView mQrTextview1;
    private ImageView mQrImg1;
    QRActivity callBackValue;
    private String travelID;
    /**
     * Last generated QR bitmap; it stays null until generation succeeds, so a long press before
     * then does nothing.
     */
    Bitmap bitmap1 = null;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be hosted by a QRActivity, and the ID is read only
        // this once.
        callBackValue = (QRActivity) getActivity();
        travelID = callBackValue.travelID();
    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_qr1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        initData();
        return mRootView;
    }

    private void initData() {
        // The payload is a type prefix plus the ID, and NO_WRAP keeps the Base64 text free of line
        // breaks; for example, ID "42" gives "1&&&42" and then "MSYmJjQy".
        String travelID64 = "1&&&" + travelID;
        String strBasetravelID64 = Base64.encodeToString(travelID64.getBytes(),Base64.DEFAULT|Base64.NO_WRAP);
        if (TextUtils.isEmpty(travelID)) {
            Toast.makeText(getContext(), "travelID不能为空", Toast.LENGTH_SHORT).show();
        } else {
            try (InputStream logo = getClass().getResourceAsStream("/res/drawable/tongxingt.png")) {
                Bitmap bitmap11 = BitmapFactory.decodeStream(logo);
                // If a WriterException or IOException is thrown, only the stack trace is printed
                // and the image keeps whatever it showed before.
                bitmap1 = CodeCreator.createQRCode(strBasetravelID64, 400, 400, bitmap11);
                if (bitmap1 != null) {
                    mQrImg1.setImageBitmap(bitmap1);
                }
            } catch (WriterException | IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void initView() {
        mQrTextview1 = (TextView) mRootView.findViewById(R.id.qr_textview1);
        mQrImg1 = (ImageView) mRootView.findViewById(R.id.qr_img1);
        mQrImg1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bitmap1 != null) {
                    ImgUtils.saveImageToGallery(getContext(), bitmap1);
                    Toast.makeText(getContext(), "图片保存成功！", Toast.LENGTH_SHORT).show();
                    // Returning true consumes the long press; returning false when no bitmap
                    // exists leaves the press unhandled.
                    return true;
                }
                return false;
            }
        });
    }
}
