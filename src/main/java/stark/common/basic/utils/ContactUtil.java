/*
 * Queries the phone-number table of the contacts provider through the app's content resolver,
 * which needs READ_CONTACTS, and copies each row into a new ContactInfo.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import androidx.annotation.RequiresPermission;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

/**
 * Reads the address book through ContactsContract.
 */
public class ContactUtil {

    /** One entry per phone number of the address book, by name, with the number as stored. */
    @RequiresPermission(Manifest.permission.READ_CONTACTS)
    public static List<ContactInfo> getAllContact() {
        List<ContactInfo> contacts = new ArrayList<>();
        String[] projection = {Phone.DISPLAY_NAME, Phone.NUMBER};
        // Rows come one per number, sorted by display name ascending, so a contact with two
        // numbers gives two entries.
        try (Cursor cursor = Utils.getApp().getContentResolver().query(Phone.CONTENT_URI, projection, null, null,
                Phone.DISPLAY_NAME + " ASC")) {
            // A null cursor gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                ContactInfo contact = new ContactInfo();
                contact.setName(cursor.getString(0));
                contact.setPhone(cursor.getString(1));
                contacts.add(contact);
            }
        }
        return contacts;
    }
}
