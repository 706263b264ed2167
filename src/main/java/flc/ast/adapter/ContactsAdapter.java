package flc.ast.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvContactsStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.bean.ContactInfo;

/**
 * Selectable contact rows. a mirrors contactInfo.isSelected(), and b shows the phone as given.
 */
public class ContactsAdapter extends BaseDBRVAdapter<ContactInfo, ItemRvContactsStyleBinding> {
    public ContactsAdapter() {
        super(R.layout.item_rv_contacts_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvContactsStyleBinding> holder, ContactInfo contactInfo) {
        super.convert(holder, contactInfo);
        ItemRvContactsStyleBinding dataBinding = holder.getDataBinding();
        // A null or empty name shows placeholder strings. Otherwise c gets the first character and
        // d the full name.
        if (!TextUtils.isEmpty(contactInfo.getName())) {
            dataBinding.c.setText(contactInfo.getName().substring(0, 1));
            dataBinding.d.setText(contactInfo.getName());
        } else {
            dataBinding.c.setText(R.string.not_text);
            dataBinding.d.setText(R.string.not_have_name_text);
        }
        dataBinding.a.setSelected(contactInfo.isSelected());
        dataBinding.b.setText(contactInfo.getPhone());
    }
}
