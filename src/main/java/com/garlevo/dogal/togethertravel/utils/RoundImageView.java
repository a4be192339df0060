/*
 * View that paints a bitmap clipped to a rounded rectangle over a background colour, optionally
 * with a blurred shadow. Attributes from R.styleable.roundimage or the setters supply the image,
 * corner radius, scale mode, background and shadow flag. On each draw, createImage builds an
 * off-screen bitmap and fills it with the background. It then draws the scaled image and masks the
 * result with createRoundCircle's shape, so only pixels inside the rounded rectangle remain.
 */
package com.garlevo.dogal.togethertravel.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garlevo.dogal.togethertravel.R;

public class RoundImageView extends View {
    private Bitmap mImage;// 需要显示的图片
    private int mRadius;// 角的弧度
    private int mScaleType;// 拉伸属性
    private int mBackgroud;// 圆角背景颜色
    private boolean mIsReflect;// 倒影图片
    private boolean mIsShadow;// 阴影图片
    public static final int fitXY = 1;// 默认xy轴使用收缩拉伸
    public static final int fitCenter = 2;// xy轴使用原比例进行收缩拉伸
    public static final int fitStart = 3;// xy轴使用原比例进行收缩拉伸
    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * init is skipped here, so fields keep Java defaults: no image, radius 0, scale type 0, which
     * matches no case, and background 0.
     */
    public RoundImageView(Context context) {
        super(context);
    }

    /**
     * 属性初始化
     */
    private void init(AttributeSet attrs){
        setBackgroundColor(Color.TRANSPARENT);
        // Attributes are read by index: 0 image resource, 1 radius, 2 background, 3 shadow, 4
        // scale type, which defaults to fitXY.
        TypedArray array=getContext().obtainStyledAttributes(attrs, R.styleable.roundimage);
        int imgId=array.getResourceId(0, -1);
        mRadius=array.getInteger(1, 0);
        mScaleType=array.getInt(4, 1);
        mBackgroud=array.getColor(2, 0x40000000);
        mIsShadow=array.getBoolean(3, false);
        array.recycle();
        // -1 is the default above, so decoding runs only when an image id was given; on failure
        // mImage stays null and no image is drawn.
        if(imgId!=-1){
            try {
                mImage= BitmapFactory.decodeResource(getResources(), imgId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 设置显示的图片
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap){
        mImage=bitmap;
    }

    /**
     * 设置弧度
     */
    public void setRadius(int radius){
        mRadius=radius;
    }

    /**
     * 设置图片缩放方式
     */
    public void setScaleType(int scaleType){
        // Expects fitXY, fitCenter or fitStart; any other value paints only the masked background.
        mScaleType=scaleType;
    }

    /**
     * 设置圆角背景颜色
     * @param backgroud
     */
    public void setRoundBackGround(int backgroud){
        mBackgroud=backgroud;
    }

    /**
     * 设置是否开启阴影
     * @param isShadow
     */
    public void setShadow(boolean isShadow){
        mIsShadow=isShadow;
    }

    /**
     * 绘制
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shadow path renders the image 8 px smaller and first draws its blurred alpha, offset
        // by 8 px, so the shadow shows along the right and bottom edges. Width and height must
        // exceed 8, since Bitmap.createBitmap rejects sizes of zero or less.
        if(mIsShadow){// 阴影设置
            Bitmap bmp =null;
            bmp=createImage(getWidth() - 8, getHeight() - 8);
            Paint mPaint=new Paint();
            BlurMaskFilter bf = new BlurMaskFilter(30, BlurMaskFilter.Blur.INNER);
            mPaint.setColor(0xFF140000);
            mPaint.setMaskFilter(bf);
            canvas.drawBitmap(bmp.extractAlpha(mPaint, null), 8, 8, mPaint);
            canvas.drawBitmap(bmp, 0, 0, null);
        }else{// 不需要阴影
            Bitmap bmp=createImage(getWidth(), getHeight());
            canvas.drawBitmap(bmp, 0, 0, null);
        }
    }

    /**
     * 获取放进画布的Bitmap
     * @param width
     * @param height
     * @return
     */
    private Bitmap createImage(int width, int height) {
        // 得到要绘制的Bitmap
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        Canvas canvas = new Canvas(bmp);// 得到画布
        // The background fills the whole bitmap, so it shows where the image leaves gaps, such as
        // the fitCenter margins, and it is masked too.
        canvas.drawColor(mBackgroud);// 画背景
        // 根据图片的缩放类型设置缩放矩阵
        if (mImage != null) {
            Matrix matrix = new Matrix();
            float scale;
            float dx;
            float dy;
            switch(mScaleType){
                case fitXY://不按比例拉伸
                    // The axes are scaled independently: a 400x400 image in a 200x100 view gets
                    // 0.5 by 0.25 and is distorted to fill.
                    scale = (float) bmp.getWidth() / (float) mImage.getWidth();// x轴
                    float scaleY = (float)bmp.getHeight() / (float)mImage.getHeight();// y轴
                    matrix.setScale(scale, scaleY, 0, 0);
                    canvas.drawBitmap(mImage, matrix, mPaint);
                    break;
                case fitCenter://原比例居中缩放
                    scale = (float) bmp.getWidth() / (float) mImage.getWidth();// x轴
                    float scaleY2 = (float)bmp.getHeight() / (float)mImage.getHeight();// y轴
                    // Uses the smaller factor for both axes and centres along the other. For a
                    // 400x400 image in a 200x100 view: 0.5 against 0.25 takes the else branch,
                    // scale 0.25, dx = (200 - 100) / 2 = 50.
                    if(scale<scaleY2){// 如果x方向需求缩放比例小
                        scaleY2=scale;
                        dx=0;
                        dy=(bmp.getHeight()-mImage.getHeight()*scaleY2)/2;
                        matrix.setScale(scale, scaleY2);
                        matrix.postTranslate(dx, dy);
                    }else{// 如果y方向需求缩放比例小
                        scale=scaleY2;
                        dx=(bmp.getWidth()-mImage.getWidth()*scale)/2;
                        dy=0;
                        matrix.setScale(scale, scaleY2);
                        matrix.postTranslate(dx, dy);
                    }
                    canvas.drawBitmap(mImage, matrix, mPaint);
                    break;
                // Same smaller uniform factor as fitCenter but with no translation, so the image
                // sits at the top-left.
                case fitStart:
                    scale = (float) bmp.getWidth() / (float) mImage.getWidth();// x轴
                    float scaleY3 = (float)bmp.getHeight() / (float)mImage.getHeight();// y轴
                    if(scale<scaleY3){// 如果x方向需求缩放比例小
                        scaleY3=scale;
                    }else{// 如果y方向需求缩放比例小
                        scale=scaleY3;
                    }
                    matrix.setScale(scale, scaleY3, 0, 0);
                    canvas.drawBitmap(mImage, matrix, mPaint);
                    break;
            }
        }
        // 画遮罩层,这样上面画的就是椭圆镂空效果了
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(createRoundCircle(width, height), 0, 0, mPaint);
        // 倒影说明
        if(mIsReflect){
            drawReflect();
        }
        return bmp;
    }

    /**
     * 画横向倒影
     */
    private void drawReflect() {
        // TODO 暂不实现

    }
    /**
     * 得到圆形或者椭圆的Bitmap
     * @return
     */
    private Bitmap createRoundCircle(int width, int height) {
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setDither(true);
        // Under DST_IN only the mask's alpha counts, so this colour never shows.
        p.setColor(Color.RED);
        Canvas c = new Canvas(mBitmap);
        RectF rect = new RectF(0, 0, width, height);
        // mRadius serves as both corner radii; 50 on a 100x100 view yields a circle.
        c.drawRoundRect(rect, mRadius, mRadius, p);
        return mBitmap;
    }

}
