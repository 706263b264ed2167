/*
 * Static entry points that each build a list of reference drawables for one kind of shot and open
 * ShotActivity through takePic with a title. The length of the list sets how many photos the user
 * must take, and the callback receives them in order. takeIdCard uses two different frames.
 * takeIdDrive adds one drawable twice, so it asks for two photos with the same frame.
 */
package flc.ast.activity.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.valtaza.camera.kit.id.TakePicCallback;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;

/**
 * 相机拍照功能工厂
 */
@Keep
public class ShotCameraFactory {
    /**
     * Thin pass-through to ShotActivity.start. Every other method in this class ends up here.
     */
    public static void takePic(Context ctx, String title, ArrayList<Drawable> drawables,
                              TakePicCallback callback) {
        ShotActivity.start(ctx, title, drawables, callback);
    }

    //拍照翻译
    public static void takeTransfer(Context context, TakePicCallback callback) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        drawables.add(context.getResources().getDrawable(R.drawable.aasaomiao));
        takePic(context, "拍照翻译", drawables, callback);
    }
    //拍摄动物
    public static void takeAnimal(Context context, TakePicCallback callback) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        drawables.add(context.getResources().getDrawable(R.drawable.aasaomiao));
        takePic(context, "动物识别", drawables, callback);
    }

    //拍摄植物
    public static void takePlant(Context context, TakePicCallback callback) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        drawables.add(context.getResources().getDrawable(R.drawable.aasaomiao));
        takePic(context, "植物识别", drawables, callback);
    }

    //拍摄身份证
    public static void takeIdCard(Context context, TakePicCallback callback) {
        // Two frames: the user takes the ic_ck_idcard_p shot first and then the ic_ck_idcard_n
        // shot, and the callback gets both bitmaps in that order.
        ArrayList<Drawable> drawables = new ArrayList<>();
        drawables.add(context.getResources().getDrawable(R.drawable.ic_ck_idcard_p));
        drawables.add(context.getResources().getDrawable(R.drawable.ic_ck_idcard_n));
        takePic(context, "身份证识别", drawables, callback);
    }

    /**
     * Single-frame form of takeIdCard, using only the ic_ck_idcard_p frame.
     */
    public static void takeIdCardN(Context context, TakePicCallback callback) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        drawables.add(context.getResources().getDrawable(R.drawable.ic_ck_idcard_p));
        takePic(context, "身份证识别", drawables, callback);
    }

    //拍摄银行卡识别
    public static void takeIdBank(Context context, TakePicCallback callback) {
        // Delegates to takeIdDrive, so it opens the two-photo flow with the ic_ck_id_plant frame.
        takeIdDrive(context, callback);
    }

    //拍摄银行卡识别
    public static void takeIdBankOne(Context context, TakePicCallback callback) {
        // Delegates to takeIdDriveOne, which asks for one photo with the ic_ck_id_drive frame.
        takeIdDriveOne(context, callback);
    }

    //拍摄银行卡
    public static void takeIdDrive(Context context, TakePicCallback callback) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        // One Drawable instance is added twice, so both shots show the same frame object.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_ck_id_plant);
        drawables.add(drawable);
        drawables.add(drawable);
        takePic(context, "银行卡识别", drawables, callback);
    }

    //拍摄银行卡
    public static void takeIdDriveOne(Context context, TakePicCallback callback) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        drawables.add(context.getResources().getDrawable(R.drawable.ic_ck_id_drive));
        takePic(context, "银行卡识别", drawables, callback);
    }

    //拍摄营业执照
    public static void takeIdYyzz(Context context, TakePicCallback callback) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        drawables.add(context.getResources().getDrawable(R.drawable.ic_ck_id_yyzz));
        takePic(context, "营业执照识别", drawables, callback);
    }
}
