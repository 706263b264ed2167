/*
 * Lists phone contacts for selection to transfer. They load through ContactUtil in RxUtil's
 * doBackground without a loading dialog, then fill the list or reveal the empty view. Unlike the
 * other tabs, a tap first searches the shared selection and sets the row's flag from that result.
 * The row state therefore follows SelectedFileManager instead of inverting itself. Entries are
 * type 5 and keyed by phone number.
 */
package flc.ast.fragment.transfer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.file.TransferFileActivity;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentContactsBinding;
import flc.ast.manager.SelectedFileManager;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

public class ContactsFragment extends BaseNoModelFragment<FragmentContactsBinding> {

    private ContactsAdapter mContactsAdapter;
    private SelectedFileManager mInstance;

    @Override
    public void initView() {
        mInstance = SelectedFileManager.getInstance();

        mDataBinding.rvContacts.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactsAdapter();
        mDataBinding.rvContacts.setAdapter(mContactsAdapter);
        mContactsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getContactsData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean isCheck = false;
        int i = 0;
        for (SelectFileBean bean : mInstance.selectedFiles) {
            // The phone number is the key, so two contacts sharing a number count as one pick.
            // Tapping the second after the first unchecks the second and removes the entry added
            // for the first.
            if (mContactsAdapter.getItem(position).getPhone().equals(bean.getPath())) {
                isCheck = true;
                break;
            }
            i++;
        }

        if (isCheck) {
            // The flag is set to match the search result, not toggled, so it cannot drift from the
            // shared list through this path.
            mContactsAdapter.getItem(position).setSelected(false);
            mInstance.selectedFiles.remove(i);
        } else {
            mContactsAdapter.getItem(position).setSelected(true);
            SelectFileBean bean = new SelectFileBean();
            bean.setType(5);
            bean.setName(mContactsAdapter.getItem(position).getName());
            bean.setPath(mContactsAdapter.getItem(position).getPhone());
            // Size is the number's character count, so an 11-digit number gives 11.
            bean.setSize(mContactsAdapter.getItem(position).getPhone().length());
            mInstance.selectedFiles.add(bean);
        }
        //刷新数据
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
        // The redraw comes after the selection and count are updated, so the rows show the new
        // flag.
        mContactsAdapter.notifyDataSetChanged();
    }

    private void getContactsData() {
        //获取联系人数据
        RxUtil.create(new RxUtil.Callback<List>() {
            // The lint permission warning is suppressed, and no permission check happens in this
            // method.
            @SuppressLint("MissingPermission")
            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(ContactUtil.getAllContact());
            }

            @Override
            public void accept(List contactBeans) {
                if (contactBeans == null || contactBeans.size() == 0) {
                    mDataBinding.emptyView.setVisibility(View.VISIBLE);
                    mDataBinding.rvContacts.setVisibility(View.GONE);
                } else {
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    mDataBinding.rvContacts.setVisibility(View.VISIBLE);
                    // The raw list goes straight to the adapter, so its elements must be the
                    // adapter's item type or binding will fail.
                    mContactsAdapter.setNewInstance(contactBeans);
                    mContactsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_contacts;
    }
}
