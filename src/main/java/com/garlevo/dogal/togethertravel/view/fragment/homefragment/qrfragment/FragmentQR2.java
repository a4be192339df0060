/*
 * Shows a QR code for the guide ID supplied by the host QRActivity, and a long press saves that
 * code to the gallery. The guide ID is read once in onAttach. Unlike the travel-ID fragment, the
 * payload uses the prefix "2&&&", and the code is built in onResume rather than onCreateView. The
 * code is therefore regenerated every time the fragment resumes, always from the ID captured at
 * attach time. The generated bitmap is kept in a field that the long-click handler reads.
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

public class FragmentQR2 extends BaseFragment {
    private TextView mQrTextview2;
    private ImageView mQrImg2;
    QRActivity callBackValue;
    private String guideID;
    /**
     * Holds the latest generated code; while it is null, the long-click handler returns false and
     * saves nothing.
     */
    Bitmap bitmap1 = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callBackValue = (QRActivity) getActivity();
        // The cast requires a QRActivity host; a later change to the activity's guide ID is not
        // picked up without a new attach.
        guideID = callBackValue.guideID();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_qr2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        return mRootView;
    }

    private void initData() {
        // The "2&&&" prefix distinguishes this payload from the travel one; for example, guide ID
        // "7" is encoded from "2&&&7".
        String travelID64 = "2&&&" + guideID;
        String strBasetravelID64 = Base64.encodeToString(travelID64.getBytes(), Base64.DEFAULT | Base64.NO_WRAP);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the toast and no code is
        // drawn.
        if (TextUtils.isEmpty(guideID)) {
            Toast.makeText(getContext(), "travelID不能为空", Toast.LENGTH_SHORT).show();
        } else {
            try (InputStream logo = getClass().getResourceAsStream("/res/drawable/tongxingk.png")) {
                Bitmap bitmap11 = BitmapFactory.decodeStream(logo);
                bitmap1 = CodeCreator.createQRCode(strBasetravelID64, 400, 400, bitmap11);
                if (bitmap1 != null) {
                    // The bitmap is shown only when the library returns one; a failed generation
                    // leaves the ImageView unchanged.
                    mQrImg2.setImageBitmap(bitmap1);
                }
            } catch (WriterException | IOException e) {
                e.printStackTrace();
            }

        }
    }

    private void initView() {
        mQrTextview2 = (TextView) mRootView.findViewById(R.id.qr_textview2);
        mQrImg2 = (ImageView) mRootView.findViewById(R.id.qr_img2);
        mQrImg2.setOnLongClickListener(new View.OnLongClickListener() {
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
        // onResume runs after onCreateView, so mQrImg2 is already bound when initData draws into
        // it.
        initData();

    }
}
