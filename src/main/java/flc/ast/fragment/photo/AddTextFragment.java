/*
 * Binds the edit field to the activity's text sticker and, on apply, draws the sticker text into a
 * copy of the main bitmap. onShow and backToMain switch the activity's mode and the sticker's
 * visibility, so they bracket each visit to this tool; applyTextImage ends a visit through
 * backToMain.
 */
package flc.ast.fragment.photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import flc.ast.activity.PhotoEditActivity;
import flc.ast.databinding.FragmentAddTextBinding;

import gzry.qxxt.tpxtl.R;

/**
 * The text tool: what is typed shows on the picture in the text sticker, which can be dragged;
 * applying draws it into the picture where it shows.
 */
public class AddTextFragment extends BaseEditFragment<FragmentAddTextBinding> {

    public static AddTextFragment newInstance() {
        return new AddTextFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_add_text;
    }

    @Override
    public void initView() {
        mDataBinding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke updates the sticker live, including the clear done in
                // applyTextImage.
                mImgEditActivity.mTextStickerView.setText(s.toString());
            }
        });
        // Called here so the first display gets the same setup as later returns to this tool.
        onShow();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_TEXT;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        // Restores the sticker from the field, so text typed before leaving comes back.
        mImgEditActivity.mTextStickerView.setText(mDataBinding.etText.getText().toString());
        mImgEditActivity.mTextStickerView.setShowHelpBox(true);
        mImgEditActivity.mTextStickerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = PhotoEditActivity.MODE_NONE;
        mImgEditActivity.mTextStickerView.setVisibility(View.GONE);
        mImgEditActivity.showFunc();
    }

    public void applyTextImage() {
        if (!mImgEditActivity.mTextStickerView.getText().isEmpty()) {
            // Drawing needs a mutable ARGB_8888 copy; the main bitmap stays untouched until
            // changeMainBitmap swaps in the result.
            Bitmap result = mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
            Matrix viewToBitmap = new Matrix();
            // The inverse of the view's image matrix maps sticker positions on screen to bitmap
            // pixels. If the view shows the bitmap at half size, the inverse doubles them, so the
            // text lands where it appeared.
            mImgEditActivity.mImgView.getImageViewMatrix().invert(viewToBitmap);
            mImgEditActivity.mTextStickerView.drawText(new Canvas(result), viewToBitmap);
            mImgEditActivity.changeMainBitmap(result, true);
        }
        // Runs even when nothing was drawn, so an empty apply still clears the field and closes
        // the tool.
        mDataBinding.etText.setText("");
        backToMain();
    }
}
