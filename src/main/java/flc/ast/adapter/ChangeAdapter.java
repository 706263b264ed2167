package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.r;
import com.blankj.utilcode.util.r0;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvFileStyleBinding;

import gzry.qxxt.tpxtl.R;

import java.io.File;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;

/**
 * Lists files. Image and video types get a Glide thumbnail, .pdf and .PDF a PDF drawable, and
 * anything else a generic one.
 */
public class ChangeAdapter extends BaseDBRVAdapter<File, ItemRvFileStyleBinding> {
    public ChangeAdapter() {
        super(R.layout.item_rv_file_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFileStyleBinding> holder, File file) {
        super.convert(holder, file);
        ItemRvFileStyleBinding dataBinding = holder.getDataBinding();
        String suffix = file.getPath().substring(file.getPath().lastIndexOf("."));
        if (MimeUtils.isVideoMimeType(file.getPath()) || MimeUtils.isImgMimeType(file.getPath())) {
            Glide.with(getContext()).load(file.getPath()).into(dataBinding.a);
        } else if (suffix.equals(".pdf") || suffix.equals(".PDF")) {
            dataBinding.a.setImageResource(R.drawable.apdf);
        } else {
            dataBinding.a.setImageResource(R.drawable.awenjian);
        }
        // c, b and d are all derived from the path, not from stored fields.
        dataBinding.c.setText(r.t(file.getPath()));
        dataBinding.b.setText(r0.b(r.r(file.getPath()), "yyyy-MM-dd HH:mm"));
        dataBinding.d.setText(r.w(file.getPath()));
    }
}
