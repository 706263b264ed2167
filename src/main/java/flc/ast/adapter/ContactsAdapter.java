package flc.ast.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvContactsStyleBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.bean.ContactInfo;

/**
 * Selectable contact rows. ivContactCheck mirrors contactInfo.isSelected(), and tvContactPhone shows the phone as given.
 */
public class ContactsAdapter extends BaseDBRVAdapter<ContactInfo, ItemRvContactsStyleBinding> {
    public ContactsAdapter() {
        super(R.layout.item_rv_contacts_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvContactsStyleBinding> holder, ContactInfo contactInfo) {
        super.convert(holder, contactInfo);
        ItemRvContactsStyleBinding dataBinding = holder.getDataBinding();
        // A null or empty name shows placeholder strings. Otherwise tvContactHead gets the first character and
        // tvContactName the full name.
        if (!TextUtils.isEmpty(contactInfo.getName())) {
            dataBinding.tvContactHead.setText(contactInfo.getName().substring(0, 1));
            dataBinding.tvContactName.setText(contactInfo.getName());
        } else {
            dataBinding.tvContactHead.setText(R.string.not_text);
            dataBinding.tvContactName.setText(R.string.not_have_name_text);
        }
        dataBinding.ivContactCheck.setSelected(contactInfo.isSelected());
        dataBinding.tvContactPhone.setText(contactInfo.getPhone());
    }
}
