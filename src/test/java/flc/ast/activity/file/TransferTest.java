/*
 * Runs both ends of the app's file transfer in one Robolectric process. A picker screen chooses
 * pictures, audio and a contact; the send screen shows a QR of this device's address; the scan
 * screen reads a QR image and connects to the address in it, here 127.0.0.1. Contacts answers
 * address-book queries with one fixed person, and the QR image the scan screen sees is set through
 * the camera.image system property. Screens opened through open are tracked and torn down after
 * each test, along with the send queue, the selected files and that property. One test drives the
 * send and receive managers directly, without screens.
 */
package flc.ast.activity.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.util.CodeUtils;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableSendManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import flc.ast.TestMedia;
import flc.ast.TestPictures;
import flc.ast.Ui;
import flc.ast.bean.RecentBean;
import flc.ast.dialog.ReceiverProgressDialog;
import flc.ast.dialog.SendProgressDialog;
import flc.ast.manager.RecentManager;
import flc.ast.manager.SelectedFileManager;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.constant.FileType;

/** Sending and receiving between this app's two sides; every connection goes to 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferTest {
    /**
     * Controllers of the screens opened in a test, destroyed in tearDown so that no screen
     * outlives its test.
     */
    private final List<ActivityController<?>> mScreens = new ArrayList<>();

    /** The address book: one contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns one row for whatever columns are asked. The phone number column gets 13800138000
         * and every other column gets 张三, so any name column reads as that person.
         */
        @Override
        public Cursor query(@NonNull Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(columns[i]) ? "13800138000" : "张三";
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(@NonNull Uri uri) {
            // Writes and type lookups do nothing: getType and insert return null, and delete and
            // update report zero rows.
            return null;
        }

        @Override
        public Uri insert(@NonNull Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(@NonNull Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(@NonNull Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Registered under ContactsContract.AUTHORITY so that contact queries reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : mScreens) {
            // Each screen is paused, stopped and destroyed in lifecycle order.
            screen.pause().stop().destroy();
        }
        // The send queue and the selected files live in singletons and would otherwise carry over
        // into the next test, as would camera.image.
        TransferableSendManager.getInstance().clear();
        SelectedFileManager.getInstance().selectedFiles.clear();
        System.clearProperty("camera.image");
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        mScreens.add(controller);
        return controller.get();
    }

    /** Lets the camera stand-in see a QR code of text. */
    private static void showQr(String text) throws IOException {
        // CodeUtils draws the QR 400 pixels across. It is saved as a PNG named after its text in
        // the cache folder, and its path is put in camera.image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), text + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            CodeUtils.createQRCode(text, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.image", file.getPath());
    }

    /**
     * Reads a bitmap back into text: the ARGB pixels feed ZXing's luminance source,
     * HybridBinarizer turns them black and white, and TRY_HARDER widens the search. decode throws
     * if no QR is found.
     */
    private static String decode(Bitmap picture) throws Exception {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height,
                pixels))), Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    /**
     * Waits until the list is shown, holds exactly rows items and has bound its last row, then
     * taps every row once to select it.
     */
    private static void pick(Activity screen, int listId, int rows) {
        RecyclerView list = screen.findViewById(listId);
        Ui.waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == rows
                && list.findViewHolderForAdapterPosition(rows - 1) != null);
        for (int i = 0; i < rows; i++) {
            Ui.tapRow(list, i);
        }
    }

    /**
     * Base64 of the file's bytes, so that whole contents can be compared and sorted as strings.
     */
    private static String content(String path) throws IOException {
        return Base64.getEncoder().encodeToString(Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void picturesAudioAndAContactGoFromTheSendScreenToTheScanScreen() throws Exception {
        // The contents of two 64x48 pictures and a one-second tone, taken before sending so they
        // can be matched against the received files.
        List<String> sent = new ArrayList<>(Arrays.asList(content(TestPictures.plain("a.png", 64, 48, Color.RED)),
                content(TestPictures.plain("b.png", 64, 48, Color.BLUE)), content(TestMedia.tone("t.mp3", 1, 440))));
        TransferFileActivity picker = open(TransferFileActivity.class, new Intent());
        pick(picker, R.id.rvPicture, 2);
        // The pictures list is shown when the picker opens; tab row 2 switches to audio and tab
        // row 4 to contacts.
        Ui.tapRow(picker.findViewById(R.id.rvTab), 2);
        pick(picker, R.id.rvAudio, 1);
        Ui.tapRow(picker.findViewById(R.id.rvTab), 4);
        pick(picker, R.id.rvContacts, 1);
        TextView send = picker.findViewById(R.id.tvSend);
        // Two pictures, one audio file and one contact make the four items counted on the send
        // button.
        assertEquals("发送（已选4项）", send.getText().toString());
        Ui.tap(send);

        // The send screen is built from the intent the picker started.
        FileSendShowQrActivity sender = open(FileSendShowQrActivity.class, shadowOf(picker).getNextStartedActivity());
        String ip = NetworkUtils.getIPAddress(true);
        ImageView qr = sender.findViewById(R.id.ivQrCode);
        // The QR holds NetworkUtils' IPv4 address, or invalid_ip when that address is empty.
        assertEquals(ip.isEmpty() ? "invalid_ip" : ip, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        showQr("127.0.0.1");
        FileScanQrActivity receiver = open(FileScanQrActivity.class, new Intent());
        // A finished transfer closes all three screens, and the scan screen reports RESULT_OK.
        Ui.waitFor(() -> receiver.isFinishing() && sender.isFinishing() && picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(receiver).getResultCode());
        // Exactly two progress dialogs must have been shown, counting send and receive dialogs
        // together, and both must be closed by now.
        int progressDialogs = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SendProgressDialog || dialog instanceof ReceiverProgressDialog) {
                progressDialogs++;
                assertFalse(dialog.isShowing());
            }
        }
        assertEquals(2, progressDialogs);

        List<String> received = new ArrayList<>();
        List<String> contacts = new ArrayList<>();
        // Recent rows of type 1 are read as received files by their content. Rows of type 3 are
        // read as contacts whose path holds the number, as the two asserts below require.
        for (RecentBean bean : RecentManager.getInstance().getCollectList()) {
            if (bean.getType() == 1) {
                received.add(content(bean.getPath()));
            } else if (bean.getType() == 3) {
                contacts.add(bean.getName() + " " + bean.getPath());
            }
        }
        // Sorting both lists makes the comparison independent of arrival order.
        Collections.sort(sent);
        Collections.sort(received);
        assertEquals(sent, received);
        assertEquals(Collections.singletonList("张三 13800138000"), contacts);
    }

    @Test
    public void sendingNothingIsRefused() {
        TransferFileActivity picker = open(TransferFileActivity.class, new Intent());
        Ui.tap(picker.findViewById(R.id.tvSend));
        // With nothing chosen, the send button only shows this toast and starts no screen.
        assertEquals("请先选择要传输的内容", Ui.toast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    private static FileInfo file(String name, FileType type, File data) {
        FileInfo info = new FileInfo();
        info.setFileName(name);
        info.setFileType(type);
        info.setUriStr(Uri.fromFile(data).toString());
        return info;
    }

    @Test
    public void anUnnamedFileAndAnEmptyFileArriveWhole() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File text = new File(dir, "x.txt");
        Files.write(text.toPath(), "abc".getBytes("UTF-8"));
        File empty = new File(dir, "zero.bin");
        empty.createNewFile();
        // One file has an empty name and the other is zero bytes long. The send queue is set
        // directly, without the picker.
        TransferableSendManager.getInstance().setTransferables(
                Arrays.asList(file("", FileType.IMAGE, text), file("zero.bin", FileType.AUDIO, empty)));
        // Starts listening with a callback that does nothing; the receiver connects to it below.
        TransferableSendManager.getInstance().createServerSocket(() -> { });
        List<FileInfo> got = new ArrayList<>();
        // Holds the last total and completed counts. Both stay -1 until the first callback, so the
        // wait below cannot pass early.
        int[] last = {-1, -1};
        TransferableReceiveManager.getInstance().setListener(new TransferableReceiveManager.IReceiveListener() {
            @Override
            public void onCompleteCount(int total, int completed) {
                last[0] = total;
                last[1] = completed;
            }

            @Override
            public void onGetTotalReceiveCount(int count) {
            }

            @Override
            public void onReceivedTransferable(@NonNull Transferable item) {
                got.add((FileInfo) item);
            }
        });
        TransferableReceiveManager.getInstance().connectSender("127.0.0.1");
        // Both files are complete once the listener reports 2 of 2.
        Ui.waitFor(() -> last[0] == 2 && last[1] == 2);
        // The received list is read in send order: index 0 must be the text file and index 1 the
        // empty one.
        File first = UriUtils.uri2File(Uri.parse(got.get(0).getUriStr()));
        File second = UriUtils.uri2File(Uri.parse(got.get(1).getUriStr()));
        assertEquals("abc", new String(Files.readAllBytes(first.toPath()), "UTF-8"));
        assertEquals(FileType.IMAGE, got.get(0).getFileType());
        // The empty file keeps its name at the end of the received path, its zero length and its
        // AUDIO type. The unnamed file keeps its bytes and its IMAGE type.
        assertTrue(second.getName(), second.getName().endsWith("zero.bin"));
        assertEquals(0, second.length());
        assertEquals(FileType.AUDIO, got.get(1).getFileType());
    }

    @Test
    public void aQrThatIsNoAddressIsPassedOverAndARefusedConnectionClosesTheScanScreen() throws Exception {
        // invalid_ip is what the send screen encodes when it has no address. The scan screen must
        // pass it over, so after 1.5 seconds no dialog has appeared.
        showQr("invalid_ip");
        FileScanQrActivity receiver = open(FileScanQrActivity.class, new Intent());
        long until = System.currentTimeMillis() + 1500;
        Ui.waitFor(() -> System.currentTimeMillis() > until);
        assertNull(ShadowDialog.getLatestDialog());

        // With no sender, the connection is refused. The progress dialog was shown and then
        // closed, the screen finishes with RESULT_OK, and no recent row is recorded.
        showQr("127.0.0.1"); // nobody listens there now
        Ui.waitFor(receiver::isFinishing);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReceiverProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(receiver).getResultCode());
        assertTrue(RecentManager.getInstance().getCollectList().isEmpty());
    }
}
